/*
 * Wraps the outgoing-message row layout in typed view references. inflate builds the tree from
 * R.layout.msg_item_out_message and passes it to bind. bind finds each required child by id under
 * the root and delegates the reactions row to MsgReactionsBinding.bind. Compared with the incoming
 * row, this layout adds a status ImageView and has no avatar or user name views. Construction
 * fails with an exception on the first missing child, so a returned binding has every field set.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

public final class MsgItemOutMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final ConstraintLayout messageBuble;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView published;

  @NonNull
  public final MsgReactionsBinding reactions;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MsgItemOutMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout attachmentContainer, @NonNull ConstraintLayout messageBuble,
      @NonNull ImageView msgStatus, @NonNull TextView published,
      @NonNull MsgReactionsBinding reactions, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.messageBuble = messageBuble;
    this.msgStatus = msgStatus;
    this.published = published;
    this.reactions = reactions;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemOutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemOutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // it. The manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_out_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemOutMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.attachmentContainer;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.message_buble;
      ConstraintLayout messageBuble = ViewBindings.findChildViewById(rootView, id);
      if (messageBuble == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.reactions;
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      // The nested bind runs before text is checked. A reaction cell missing its count or icon
      // therefore throws from inside MsgReactionsBinding, naming that inner id.
      MsgReactionsBinding binding_reactions = MsgReactionsBinding.bind(reactions);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new MsgItemOutMessageBinding((ConstraintLayout) rootView, attachmentContainer,
          messageBuble, msgStatus, published, binding_reactions, text);
    }
    // The error names only the first missing id in lookup order, in package:id/name form; for
    // example, a layout missing both msg_status and text reports msg_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
