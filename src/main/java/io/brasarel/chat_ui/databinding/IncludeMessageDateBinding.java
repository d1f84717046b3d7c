/*
 * Wraps the include_message_date layout, whose root is itself the date TextView. bind does no
 * child search and exposes that one view twice, as the root and as tvMessageDate.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.chat_ui.R;

public final class IncludeMessageDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessageDate;

  private IncludeMessageDateBinding(@NonNull TextView rootView, @NonNull TextView tvMessageDate) {
    this.rootView = rootView;
    this.tvMessageDate = tvMessageDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent adds the root through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_message_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageDateBinding bind(@NonNull View rootView) {
    // A null view fails at once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so changes made through either field act on one
    // TextView.
    TextView tvMessageDate = (TextView) rootView;

    return new IncludeMessageDateBinding((TextView) rootView, tvMessageDate);
  }
}
