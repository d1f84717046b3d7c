/*
 * Inflates the dialog_forward_sheet layout under a CoordinatorLayout root and binds a message
 * field, a send TextView, a chat state TextView, their ConstraintLayout and a bottom sheet. The
 * bottom sheet is an included layout, so bind hands the view found under its id to
 * DialogForwardSheetContentBinding.bind and stores that nested binding instead of the view. The
 * remaining ids are then checked in order, and the first absent one is reported in a
 * NullPointerException.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogForwardSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding, not a view; that binding was built from the view found under
   * R.id.bottomSheet.
   */
  @NonNull
  public final DialogForwardSheetContentBinding bottomSheet;

  @NonNull
  public final TextView chatState;

  @NonNull
  public final EditText forwardMessage;

  @NonNull
  public final TextView forwardSend;

  @NonNull
  public final ConstraintLayout messageEditLayout;

  private DialogForwardSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DialogForwardSheetContentBinding bottomSheet, @NonNull TextView chatState,
      @NonNull EditText forwardMessage, @NonNull TextView forwardSend,
      @NonNull ConstraintLayout messageEditLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.chatState = chatState;
    this.forwardMessage = forwardMessage;
    this.forwardSend = forwardSend;
    this.messageEditLayout = messageEditLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forward_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // Typed as plain View, so no type check happens at this lookup; the view is passed on as the
      // root for the nested bind.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Runs before chatState and the later lookups, so anything the nested bind throws leaves
      // this method before those ids are checked.
      DialogForwardSheetContentBinding bottomSheet_binding = DialogForwardSheetContentBinding.bind(bottomSheet);

      id = R.id.chatState;
      TextView chatState = ViewBindings.findChildViewById(rootView, id);
      if (chatState == null) {
        break missingId;
      }

      id = R.id.forwardMessage;
      EditText forwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (forwardMessage == null) {
        break missingId;
      }

      id = R.id.forwardSend;
      TextView forwardSend = ViewBindings.findChildViewById(rootView, id);
      if (forwardSend == null) {
        break missingId;
      }

      id = R.id.messageEditLayout;
      ConstraintLayout messageEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEditLayout == null) {
        break missingId;
      }

      // The nested binding is built even when a later lookup fails; in that case it is dropped and
      // the exception is thrown instead.
      return new DialogForwardSheetBinding((CoordinatorLayout) rootView, bottomSheet_binding,
          chatState, forwardMessage, forwardSend, messageEditLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
