/*
 * Wraps the text draft editor layout: a ConstraintLayout root holding two RichtextView children.
 * inflate creates the tree, and bind checks both ids before building the binding.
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
import io.brasarel.app.views.RichtextView;

public final class EditTextDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichtextView draftTextComment;

  @NonNull
  public final RichtextView draftTextText;

  private EditTextDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichtextView draftTextComment, @NonNull RichtextView draftTextText) {
    this.rootView = rootView;
    this.draftTextComment = draftTextComment;
    this.draftTextText = draftTextText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_text_draft, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With two lookups there are three outcomes. If both views are found, the binding is returned.
    // If the comment view is missing, draft_text_comment is reported. If the comment view is
    // present but the text view is missing, draft_text_text is reported.
    missingId: {
      id = R.id.draft_text_comment;
      RichtextView draftTextComment = ViewBindings.findChildViewById(rootView, id);
      if (draftTextComment == null) {
        break missingId;
      }

      id = R.id.draft_text_text;
      RichtextView draftTextText = ViewBindings.findChildViewById(rootView, id);
      if (draftTextText == null) {
        break missingId;
      }

      return new EditTextDraftBinding((ConstraintLayout) rootView, draftTextComment, draftTextText);
    }
    // getResourceName maps id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
