/*
 * Binds the media draft editor layout, which holds two MediaSelectorView fields and three
 * RichtextView fields under a ConstraintLayout root. Views arrive either through inflate, which
 * creates the tree and delegates to bind, or through bind alone on an existing tree. Either way,
 * the object is built only after every child has been found.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.MediaSelectorView;
import io.brasarel.app.views.RichtextView;

public final class EditMediaDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichtextView draftMediaCaption;

  @NonNull
  public final RichtextView draftMediaComment;

  @NonNull
  public final MediaSelectorView draftMediaContent;

  @NonNull
  public final MediaSelectorView draftMediaPreview;

  @NonNull
  public final RichtextView draftMediaText;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked for null.
   */
  private EditMediaDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichtextView draftMediaCaption, @NonNull RichtextView draftMediaComment,
      @NonNull MediaSelectorView draftMediaContent, @NonNull MediaSelectorView draftMediaPreview,
      @NonNull RichtextView draftMediaText) {
    this.rootView = rootView;
    this.draftMediaCaption = draftMediaCaption;
    this.draftMediaComment = draftMediaComment;
    this.draftMediaContent = draftMediaContent;
    this.draftMediaPreview = draftMediaPreview;
    this.draftMediaText = draftMediaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMediaDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMediaDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same layout resource is inflated on every call, so bindings made by separate calls never
    // share views.
    View root = inflater.inflate(R.layout.edit_media_draft, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the parent receives the view with the
      // layout params the inflater built for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMediaDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and lands at the error code, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.draft_media_caption;
      RichtextView draftMediaCaption = ViewBindings.findChildViewById(rootView, id);
      if (draftMediaCaption == null) {
        break missingId;
      }

      id = R.id.draft_media_comment;
      RichtextView draftMediaComment = ViewBindings.findChildViewById(rootView, id);
      if (draftMediaComment == null) {
        break missingId;
      }

      id = R.id.draft_media_content;
      // draftMediaContent and draftMediaPreview have the same MediaSelectorView type, so only
      // their ids tell them apart. If the two ids were swapped in the layout, each field would
      // bind to the other view and no error would be raised.
      MediaSelectorView draftMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (draftMediaContent == null) {
        break missingId;
      }

      id = R.id.draft_media_preview;
      MediaSelectorView draftMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (draftMediaPreview == null) {
        break missingId;
      }

      id = R.id.draft_media_text;
      RichtextView draftMediaText = ViewBindings.findChildViewById(rootView, id);
      if (draftMediaText == null) {
        break missingId;
      }

      return new EditMediaDraftBinding((ConstraintLayout) rootView, draftMediaCaption,
          draftMediaComment, draftMediaContent, draftMediaPreview, draftMediaText);
    }
    // Reached only after a failed lookup; the NullPointerException carries the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
