/*
 * Binds the include_attachment_gallery layout, a ConstraintLayout root, to typed fields for its
 * read-more, caption, headline, preview and text views, with the root also held as attachment.
 * Callers inflate through inflate or pass an existing root to bind. bind checks each child ID in
 * order and stops at the first one absent, throwing with that ID's resource name, so a returned
 * binding has every view.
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

public final class IncludeAttachmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachment;

  /**
   * Found under R.id.attachment_read_more; it is the first child checked, so its absence is
   * reported even when others are absent too.
   */
  @NonNull
  public final TextView attachmentReadMore;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView text;

  private IncludeAttachmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachment, @NonNull TextView attachmentReadMore,
      @NonNull TextView caption, @NonNull TextView headline, @NonNull ImageView preview,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentReadMore = attachmentReadMore;
    this.caption = caption;
    this.headline = headline;
    this.preview = preview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent nothing is attached and no container LayoutParams reach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the optional addView below does the
    // attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_attachment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only a cast, so the root's own ID is never checked; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout attachment = (ConstraintLayout) rootView;

      id = R.id.attachment_read_more;
      TextView attachmentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (attachmentReadMore == null) {
        break missingId;
      }

      // caption uses io.brasarel.Nordmann.R while the other IDs come from this app's R.
      id = io.brasarel.Nordmann.R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The argument order follows the constructor, where several TextView parameters are
      // adjacent, so reordering them would still compile.
      return new IncludeAttachmentGalleryBinding((ConstraintLayout) rootView, attachment,
          attachmentReadMore, caption, headline, preview, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
