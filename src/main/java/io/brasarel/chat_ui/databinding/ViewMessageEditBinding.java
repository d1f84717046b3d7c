/*
 * Holds typed references to the message-edit layout: a MessageInputView, three ImageViews, a
 * ProgressBar and the ConstraintLayout root. inflate builds the layout detached, adds it to a
 * parent only on request, then calls bind. bind finds each child by id in a fixed order and either
 * returns the holder or throws for the first id that is absent. The root must be a
 * ConstraintLayout, because bind casts it for both rootView and linearLayout3.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;
import io.brasarel.chat_ui.views.MessageInputView;

public final class ViewMessageEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageInputView etMessageEdit;

  @NonNull
  public final ImageView imMention;

  @NonNull
  public final ImageView ivAttachBtn;

  @NonNull
  public final ImageView ivSendBtn;

  /**
   * This is the same object as rootView, because bind fills it with the cast root instead of a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ProgressBar pbSend;

  private ViewMessageEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageInputView etMessageEdit, @NonNull ImageView imMention,
      @NonNull ImageView ivAttachBtn, @NonNull ImageView ivSendBtn,
      @NonNull ConstraintLayout linearLayout3, @NonNull ProgressBar pbSend) {
    this.rootView = rootView;
    this.etMessageEdit = etMessageEdit;
    this.imMention = imMention;
    this.ivAttachBtn = ivAttachBtn;
    this.ivSendBtn = ivSendBtn;
    this.linearLayout3 = linearLayout3;
    this.pbSend = pbSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_message_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.etMessageEdit;
      MessageInputView etMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (etMessageEdit == null) {
        break missingId;
      }

      id = R.id.imMention;
      ImageView imMention = ViewBindings.findChildViewById(rootView, id);
      if (imMention == null) {
        break missingId;
      }

      id = R.id.ivAttachBtn;
      ImageView ivAttachBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachBtn == null) {
        break missingId;
      }

      id = R.id.ivSendBtn;
      ImageView ivSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSendBtn == null) {
        break missingId;
      }

      // There is no lookup for this field, so id keeps the value R.id.ivSendBtn. The cast throws
      // ClassCastException, not the missing-view error, if rootView is not a ConstraintLayout.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.pbSend;
      ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
      if (pbSend == null) {
        break missingId;
      }

      return new ViewMessageEditBinding((ConstraintLayout) rootView, etMessageEdit, imMention,
          ivAttachBtn, ivSendBtn, linearLayout3, pbSend);
    }
    // For example, if ivSendBtn is absent, id still equals R.id.ivSendBtn here and the message
    // names that entry. pbSend is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
