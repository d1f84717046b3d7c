/*
 * Binds a text message row with a LinearLayout root to typed fields for an inner FrameLayout, a
 * status image, and text and timestamp views. The inflate overloads build the row and delegate to
 * bind, which looks up the four children in order and constructs the holder only when every one is
 * found.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

public final class ItTextMessageOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Must be an ImageView under the root; bind fails when the layout lacks it.
   */
  @NonNull
  public final ImageView imMessageStatus;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTimestamp;

  private ItTextMessageOutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imMessageStatus,
      @NonNull TextView tvMessageText, @NonNull TextView tvMessageTimestamp) {
    this.rootView = rootView;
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
  public static ItTextMessageOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItTextMessageOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_text_message_out, parent, false);
    if (attachToParent) {
      // Adding happens here rather than through the inflater call, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItTextMessageOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // If frameLayout was found but this lookup fails, id now holds R.id.imMessageStatus, so that
      // is the ID reported.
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

      // The cast requires a LinearLayout root; all four children are non-null here.
      return new ItTextMessageOutBinding((LinearLayout) rootView, frameLayout, imMessageStatus,
          tvMessageText, tvMessageTimestamp);
    }
    // Builds the exception text from the missing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
