/*
 * Binds a message row layout with a LinearLayout root to typed fields: an attachment container, an
 * inner layout, an avatar, and author, text and timestamp views. The inflate overloads inflate the
 * row layout and delegate to bind, which looks up six children in a fixed order and builds the
 * holder only once all are found. Callers then fill the views through the public final fields,
 * which never change after construction.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

public final class ItPostMessageInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with this ID must be a RelativeLayout or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout attachmentContainer;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final CircleImageView imUserAvatar;

  @NonNull
  public final TextView tvMessageAuthor;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTimestamp;

  private ItPostMessageInBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attachmentContainer, @NonNull LinearLayout frameLayout,
      @NonNull CircleImageView imUserAvatar, @NonNull TextView tvMessageAuthor,
      @NonNull TextView tvMessageText, @NonNull TextView tvMessageTimestamp) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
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
  public static ItPostMessageInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItPostMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in one place, the addView
    // call below, and only when asked.
    View root = inflater.inflate(R.layout.it_post_message_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItPostMessageInBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; when several children are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.attachmentContainer;
      RelativeLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imUserAvatar;
      // The view with this ID must be a CircleImageView from the circleimageview library.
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

      // All six children are non-null here, matching the @NonNull fields; the root must be a
      // LinearLayout for the cast.
      return new ItPostMessageInBinding((LinearLayout) rootView, attachmentContainer, frameLayout,
          imUserAvatar, tvMessageAuthor, tvMessageText, tvMessageTimestamp);
    }
    // getResourceName yields the package-qualified name of the missing ID, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
