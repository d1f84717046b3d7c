/*
 * Resolves the social draft editor layout into four typed views, three RichtextView and one
 * MediaSelectorView, under a ConstraintLayout root. Both inflate overloads end in bind, which
 * checks all four ids in order before the private constructor stores them.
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

public final class EditSocialDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichtextView draftSocialComment;

  @NonNull
  public final MediaSelectorView draftSocialPreview;

  @NonNull
  public final RichtextView draftSocialQuote;

  @NonNull
  public final RichtextView draftSocialUrl;

  private EditSocialDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichtextView draftSocialComment, @NonNull MediaSelectorView draftSocialPreview,
      @NonNull RichtextView draftSocialQuote, @NonNull RichtextView draftSocialUrl) {
    // Assignments only; no lookup happens here, so the fields hold exactly the views bind found.
    this.rootView = rootView;
    this.draftSocialComment = draftSocialComment;
    this.draftSocialPreview = draftSocialPreview;
    this.draftSocialQuote = draftSocialQuote;
    this.draftSocialUrl = draftSocialUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSocialDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSocialDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view, so the returned view can still go straight to bind.
    View root = inflater.inflate(R.layout.edit_social_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSocialDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check leaves this block on null. Control never falls off the end of the block, because
    // its last statement returns.
    missingId: {
      id = R.id.draft_social_comment;
      RichtextView draftSocialComment = ViewBindings.findChildViewById(rootView, id);
      if (draftSocialComment == null) {
        break missingId;
      }

      id = R.id.draft_social_preview;
      MediaSelectorView draftSocialPreview = ViewBindings.findChildViewById(rootView, id);
      if (draftSocialPreview == null) {
        break missingId;
      }

      id = R.id.draft_social_quote;
      RichtextView draftSocialQuote = ViewBindings.findChildViewById(rootView, id);
      if (draftSocialQuote == null) {
        break missingId;
      }

      id = R.id.draft_social_url;
      RichtextView draftSocialUrl = ViewBindings.findChildViewById(rootView, id);
      if (draftSocialUrl == null) {
        break missingId;
      }

      // All four views were found; the cast still needs the view given to bind to be a
      // ConstraintLayout.
      return new EditSocialDraftBinding((ConstraintLayout) rootView, draftSocialComment,
          draftSocialPreview, draftSocialQuote, draftSocialUrl);
    }
    // For example, if draft_social_quote is absent, the two lookups before it succeed and id is
    // left at R.id.draft_social_quote; this line resolves that id's full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
