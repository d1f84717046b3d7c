/*
 * Binds a layout whose root is itself the unread-header text view, so no child lookup is needed.
 * The inflate overloads create that view and bind wraps it.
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

public final class IncludeMessageUnreadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvUnreadHeader;

  private IncludeMessageUnreadBinding(@NonNull TextView rootView,
      @NonNull TextView tvUnreadHeader) {
    this.rootView = rootView;
    this.tvUnreadHeader = tvUnreadHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_message_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageUnreadBinding bind(@NonNull View rootView) {
    // With no child to search for, this check is the only guard against a null root, since casting
    // null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvUnreadHeader refer to the same TextView; a root of any other type throws
    // ClassCastException here.
    TextView tvUnreadHeader = (TextView) rootView;

    return new IncludeMessageUnreadBinding((TextView) rootView, tvUnreadHeader);
  }
}
