/*
 * Wraps the reactions row, a LinearLayout holding six reaction cells that share the same inner
 * ids. bind finds each cell by its own id and immediately binds it with MsgReactionBinding.bind,
 * so each field is a fully resolved cell binding. Both message row bindings call bind on their
 * reactions view. This class is therefore the middle level between a message row and an individual
 * count and icon pair.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

public final class MsgReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six cell fields differ only in the id they were found under. Their inner views are reached
   * as msgAngry.msgSmileCount, msgAngry.msgSmileIcon and so on.
   */
  @NonNull
  public final MsgReactionBinding msgAngry;

  @NonNull
  public final MsgReactionBinding msgCry;

  @NonNull
  public final MsgReactionBinding msgHaha;

  @NonNull
  public final MsgReactionBinding msgLike;

  @NonNull
  public final MsgReactionBinding msgLove;

  @NonNull
  public final MsgReactionBinding msgWow;

  private MsgReactionsBinding(@NonNull LinearLayout rootView, @NonNull MsgReactionBinding msgAngry,
      @NonNull MsgReactionBinding msgCry, @NonNull MsgReactionBinding msgHaha,
      @NonNull MsgReactionBinding msgLike, @NonNull MsgReactionBinding msgLove,
      @NonNull MsgReactionBinding msgWow) {
    this.rootView = rootView;
    this.msgAngry = msgAngry;
    this.msgCry = msgCry;
    this.msgHaha = msgHaha;
    this.msgLike = msgLike;
    this.msgLove = msgLove;
    this.msgWow = msgWow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.msg_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.msg_angry;
      View msgAngry = ViewBindings.findChildViewById(rootView, id);
      if (msgAngry == null) {
        break missingId;
      }
      // A cell that exists but lacks its count or icon throws from this nested bind, naming that
      // inner id instead of msg_angry. In that case the later cells are never looked up.
      MsgReactionBinding binding_msgAngry = MsgReactionBinding.bind(msgAngry);

      id = R.id.msg_cry;
      View msgCry = ViewBindings.findChildViewById(rootView, id);
      if (msgCry == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgCry = MsgReactionBinding.bind(msgCry);

      id = R.id.msg_haha;
      View msgHaha = ViewBindings.findChildViewById(rootView, id);
      if (msgHaha == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgHaha = MsgReactionBinding.bind(msgHaha);

      id = R.id.msg_like;
      View msgLike = ViewBindings.findChildViewById(rootView, id);
      if (msgLike == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgLike = MsgReactionBinding.bind(msgLike);

      id = R.id.msg_love;
      View msgLove = ViewBindings.findChildViewById(rootView, id);
      if (msgLove == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgLove = MsgReactionBinding.bind(msgLove);

      id = R.id.msg_wow;
      View msgWow = ViewBindings.findChildViewById(rootView, id);
      if (msgWow == null) {
        break missingId;
      }
      MsgReactionBinding binding_msgWow = MsgReactionBinding.bind(msgWow);

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new MsgReactionsBinding((LinearLayout) rootView, binding_msgAngry, binding_msgCry,
          binding_msgHaha, binding_msgLike, binding_msgLove, binding_msgWow);
    }
    // Only the first missing cell id in the fixed order angry, cry, haha, like, love, wow is
    // reported, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
