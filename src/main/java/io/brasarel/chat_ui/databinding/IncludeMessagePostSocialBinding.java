/*
 * Wraps the include_message_post_social layout: a CardView holding a round avatar, a preview image
 * and three TextViews for author, origin and text. inflate builds the tree and hands it to bind.
 * bind finds the five children by id in a fixed order and stores them in final fields. If any is
 * missing, it throws a NullPointerException naming the first gap.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

public final class IncludeMessagePostSocialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the hdodenhof CircleImageView. A view with this id of another type makes the typed
   * lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView imPostAvatar;

  @NonNull
  public final ImageView imPostPreview;

  @NonNull
  public final TextView tvPostAuthor;

  @NonNull
  public final TextView tvPostOrigin;

  @NonNull
  public final TextView tvPostText;

  /**
   * Private, so instances come only from bind once every child was found.
   */
  private IncludeMessagePostSocialBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imPostAvatar, @NonNull ImageView imPostPreview,
      @NonNull TextView tvPostAuthor, @NonNull TextView tvPostOrigin, @NonNull TextView tvPostText) {
    this.rootView = rootView;
    this.imPostAvatar = imPostAvatar;
    this.imPostPreview = imPostPreview;
    this.tvPostAuthor = tvPostAuthor;
    this.tvPostOrigin = tvPostOrigin;
    this.tvPostText = tvPostText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessagePostSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessagePostSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent is used only for layout params. Attaching is done by addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_message_post_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessagePostSocialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, preview, author, origin, text. For example, with the first three present
    // and tvPostOrigin missing, id is left at R.id.tvPostOrigin and tvPostText is never checked.
    missingId: {
      id = R.id.imPostAvatar;
      CircleImageView imPostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imPostAvatar == null) {
        break missingId;
      }

      id = R.id.imPostPreview;
      ImageView imPostPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPostPreview == null) {
        break missingId;
      }

      id = R.id.tvPostAuthor;
      TextView tvPostAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAuthor == null) {
        break missingId;
      }

      id = R.id.tvPostOrigin;
      TextView tvPostOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOrigin == null) {
        break missingId;
      }

      id = R.id.tvPostText;
      TextView tvPostText = ViewBindings.findChildViewById(rootView, id);
      if (tvPostText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a CardView.
      return new IncludeMessagePostSocialBinding((CardView) rootView, imPostAvatar, imPostPreview,
          tvPostAuthor, tvPostOrigin, tvPostText);
    }
    // Converts the id that failed into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
