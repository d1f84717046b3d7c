/*
 * Binds a message row layout with a LinearLayout root to typed fields for its attachment
 * container, inner layout, status image, text and timestamp. Both inflate overloads create the row
 * from its layout resource and finish in bind, which requires all five children and returns a
 * holder whose fields stay fixed afterwards.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

public final class ItPostMessageOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attachmentContainer;

  @NonNull
  public final LinearLayout frameLayout;

  /**
   * Must be present in the layout; bind rejects the row without it.
   */
  @NonNull
  public final ImageView imMessageStatus;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTimestamp;

  private ItPostMessageOutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attachmentContainer, @NonNull LinearLayout frameLayout,
      @NonNull ImageView imMessageStatus, @NonNull TextView tvMessageText,
      @NonNull TextView tvMessageTimestamp) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.frameLayout = frameLayout;
    this.imMessageStatus = imMessageStatus;
    this.tvMessageText = tvMessageText;
    this.tvMessageTimestamp = tvMessageTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItPostMessageOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItPostMessageOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.it_post_message_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItPostMessageOutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id first; a null lookup breaks out of the labeled block with id
    // still naming that child.
    missingId: {
      id = R.id.attachmentContainer;
      RelativeLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      // frameLayout is typed LinearLayout here, so the view with this ID must be a LinearLayout or
      // this assignment throws ClassCastException.
      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imMessageStatus;
      ImageView imMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imMessageStatus == null) {
        break missingId;
      }

      id = R.id.tvMessageText;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tvMessageTimestamp;
      TextView tvMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimestamp == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ItPostMessageOutBinding((LinearLayout) rootView, attachmentContainer, frameLayout,
          imMessageStatus, tvMessageText, tvMessageTimestamp);
    }
    // The missing child's resource name, taken from the last value stored in id, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
