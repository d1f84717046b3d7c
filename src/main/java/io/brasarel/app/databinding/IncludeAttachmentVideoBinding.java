/*
 * Gives typed access to the child views of the include_attachment_video layout: preview and play
 * images, headline, caption, text and a read-more label. inflate builds the layout and hands its
 * root to bind, and bind can also wrap a root inflated elsewhere. bind resolves each child in a
 * fixed order and throws on the first one absent, so any instance it returns has every field
 * non-null. The caption id comes from io.brasarel.Nordmann.R while the others use
 * io.brasarel.app.R.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Include attachment type Video
*/
public final class IncludeAttachmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind, not a separate child; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout attachment;

  @NonNull
  public final TextView attachmentReadMore;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView text;

  private IncludeAttachmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachment, @NonNull TextView attachmentReadMore,
      @NonNull TextView caption, @NonNull TextView headline, @NonNull ImageView play,
      @NonNull ImageView preview, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentReadMore = attachmentReadMore;
    this.caption = caption;
    this.headline = headline;
    this.play = play;
    this.preview = preview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects; if
    // attachToParent is true, parent must not be null since addView is called on it.
    View root = inflater.inflate(R.layout.include_attachment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout attachment = (ConstraintLayout) rootView;

      // Each lookup first records its id so the exception after a break can name exactly the view
      // that was missing; the first absent view in this order wins.
      id = R.id.attachment_read_more;
      TextView attachmentReadMore = ViewBindings.findChildViewById(rootView, R.id.attachment_read_more);
      if (attachmentReadMore == null) {
        break missingId;
      }

      // Resolved through io.brasarel.Nordmann.R, so the layout's caption must carry that package's
      // id or bind breaks out here.
      id = io.brasarel.Nordmann.R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, io.brasarel.Nordmann.R.id.caption);
      if (caption == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);
      if (headline == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, R.id.play);
      if (play == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, R.id.preview);
      if (preview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      return new IncludeAttachmentVideoBinding((ConstraintLayout) rootView, attachment,
          attachmentReadMore, caption, headline, play, preview, text);
    }
    // Converts the recorded id to its package:type/entry name for the exception message, e.g. a
    // missing preview is reported by its qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
