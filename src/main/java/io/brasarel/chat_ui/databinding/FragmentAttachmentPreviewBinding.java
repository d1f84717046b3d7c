/*
 * Wraps the fragment_attachment_preview layout. inflate builds the view tree and hands it to bind,
 * which finds five child views by id in a fixed order and stores them with the ConstraintLayout
 * root in final fields. If a lookup finds nothing, bind stops at that view and throws with its
 * resource name. A binding that is returned therefore has every field set.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;
import io.brasarel.chat_ui.views.MessageEditView;

public final class FragmentAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RecyclerView mentionSuggestionsRv;

  @NonNull
  public final MessageEditView messageEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all five views were found.
   */
  private FragmentAttachmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull ImageView ivVideo,
      @NonNull RecyclerView mentionSuggestionsRv, @NonNull MessageEditView messageEdit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivVideo = ivVideo;
    this.mentionSuggestionsRv = mentionSuggestionsRv;
    this.messageEdit = messageEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from it. Attaching
    // happens through addView only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error can name the view
    // that was missing.
    int id;
    // Each null result breaks out of this block, and the lookup order decides what is reported.
    // For example, with ivPreview present and ivVideo absent, id is left at R.id.ivVideo and that
    // name goes into the exception; later views are not checked.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.mention_suggestions_rv;
      RecyclerView mentionSuggestionsRv = ViewBindings.findChildViewById(rootView, id);
      if (mentionSuggestionsRv == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      MessageEditView messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentAttachmentPreviewBinding((ConstraintLayout) rootView, ivPreview, ivVideo,
          mentionSuggestionsRv, messageEdit, toolbar);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
