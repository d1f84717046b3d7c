/*
 * Gives typed access to the article draft editor layout: five RichtextView fields and one
 * MediaSelectorView, all found under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind. bind looks up the six children in a fixed order and either returns a
 * fully populated binding or throws on the first one it cannot find. The fields are final and set
 * once, so a binding keeps the same views for its whole lifetime.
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

public final class EditArticleDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichtextView draftArticleComment;

  @NonNull
  public final RichtextView draftArticleDescription;

  @NonNull
  public final MediaSelectorView draftArticlePreview;

  @NonNull
  public final RichtextView draftArticleSource;

  @NonNull
  public final RichtextView draftArticleTitle;

  @NonNull
  public final RichtextView draftArticleUrl;

  private EditArticleDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichtextView draftArticleComment, @NonNull RichtextView draftArticleDescription,
      @NonNull MediaSelectorView draftArticlePreview, @NonNull RichtextView draftArticleSource,
      @NonNull RichtextView draftArticleTitle, @NonNull RichtextView draftArticleUrl) {
    this.rootView = rootView;
    this.draftArticleComment = draftArticleComment;
    this.draftArticleDescription = draftArticleDescription;
    this.draftArticlePreview = draftArticlePreview;
    this.draftArticleSource = draftArticleSource;
    this.draftArticleTitle = draftArticleTitle;
    this.draftArticleUrl = draftArticleUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditArticleDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout gets no parent, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditArticleDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root pointing at the layout's own
    // ConstraintLayout, which bind needs for its cast; the addView below handles attachment.
    View root = inflater.inflate(R.layout.edit_article_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditArticleDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.draft_article_comment;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so a
      // view with this id must sit below the root; the root itself does not count.
      RichtextView draftArticleComment = ViewBindings.findChildViewById(rootView, id);
      if (draftArticleComment == null) {
        break missingId;
      }

      id = R.id.draft_article_description;
      RichtextView draftArticleDescription = ViewBindings.findChildViewById(rootView, id);
      if (draftArticleDescription == null) {
        break missingId;
      }

      id = R.id.draft_article_preview;
      MediaSelectorView draftArticlePreview = ViewBindings.findChildViewById(rootView, id);
      if (draftArticlePreview == null) {
        break missingId;
      }

      id = R.id.draft_article_source;
      RichtextView draftArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (draftArticleSource == null) {
        break missingId;
      }

      id = R.id.draft_article_title;
      RichtextView draftArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftArticleTitle == null) {
        break missingId;
      }

      id = R.id.draft_article_url;
      RichtextView draftArticleUrl = ViewBindings.findChildViewById(rootView, id);
      if (draftArticleUrl == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new EditArticleDraftBinding((ConstraintLayout) rootView, draftArticleComment,
          draftArticleDescription, draftArticlePreview, draftArticleSource, draftArticleTitle,
          draftArticleUrl);
    }
    // Builds the error text from whichever id the failed lookup left in id. For example, if
    // draft_article_source is missing, the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
