/*
 * Binds a LinearLayout root and its message text view to typed fields. Both inflate overloads
 * create the view from its layout and pass it to bind, which requires the text view and throws a
 * NullPointerException naming its ID when it is absent.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

public final class ItMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageText;

  private ItMessageInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessageText) {
    this.rootView = rootView;
    this.tvMessageText = tvMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form delegates with a null parent and no attachment, so the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItMessageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMessageText;
      // findChildViewById searches below the root, so a root that itself carries this ID does not
      // count as found.
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItMessageInfoBinding((LinearLayout) rootView, tvMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
