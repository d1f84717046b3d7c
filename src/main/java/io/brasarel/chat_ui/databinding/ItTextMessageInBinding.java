/*
 * Binds a text message row with a LinearLayout root to typed fields for an inner FrameLayout, an
 * avatar image, and author, text and timestamp views. Callers create it through an inflate
 * overload or pass an already inflated row to bind. Both routes check the five children in a fixed
 * order and throw NullPointerException naming the first absent one.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

public final class ItTextMessageInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID frameLayout, which must be a FrameLayout for bind to succeed.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircleImageView imUserAvatar;

  @NonNull
  public final TextView tvMessageAuthor;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTimestamp;

  private ItTextMessageInBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CircleImageView imUserAvatar,
      @NonNull TextView tvMessageAuthor, @NonNull TextView tvMessageText,
      @NonNull TextView tvMessageTimestamp) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imUserAvatar = imUserAvatar;
    this.tvMessageAuthor = tvMessageAuthor;
    this.tvMessageText = tvMessageText;
    this.tvMessageTimestamp = tvMessageTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItTextMessageInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItTextMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attachment gives the root layout parameters from parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.it_text_message_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItTextMessageInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets each failed lookup jump straight past the constructor to the
      // exception code.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imUserAvatar;
      // The view with this ID must be the circleimageview library's CircleImageView type.
      CircleImageView imUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessageAuthor;
      TextView tvMessageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAuthor == null) {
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

      // Every field is non-null at this point; a root that is not a LinearLayout fails the cast.
      return new ItTextMessageInBinding((LinearLayout) rootView, frameLayout, imUserAvatar,
          tvMessageAuthor, tvMessageText, tvMessageTimestamp);
    }
    // For example, if only the timestamp view is missing, id holds R.id.tvMessageTimestamp and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
