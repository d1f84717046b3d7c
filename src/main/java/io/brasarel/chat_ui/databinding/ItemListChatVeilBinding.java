/*
 * Wraps one inflated item_list_chat_veil view tree and gives callers its eight required child
 * views as final fields, so they need no repeated findViewById calls. Both inflate methods build
 * the tree and end in bind, and a caller can also pass an existing tree to bind directly. bind
 * finds each child once and then the private constructor stores them. The binding keeps no other
 * state, so its fields stay valid for as long as the root view is used.
 */
package io.brasarel.chat_ui.databinding;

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

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

/**
 * The ItemListChatVeilBinding class is responsible for binding the views of the veil layout of the
 * list item chat layout.
 *
 */
public final class ItemListChatVeilBinding implements ViewBinding {
  /**
   * getRoot returns this same instance, which is the view a caller adds to a parent or returns
   * from an adapter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView chatItemIconIm;

  @NonNull
  public final TextView chatItemLastMessageTv;

  @NonNull
  public final TextView chatItemNameTv;

  @NonNull
  public final ImageView chatItemTypeIconIm;

  @NonNull
  public final TextView chatItemUnreadCountTv;

  @NonNull
  public final TextView chatItemUpdateTimeTv;

  @NonNull
  public final ImageView icMuted;

  @NonNull
  public final View view2;

  private ItemListChatVeilBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView chatItemIconIm, @NonNull TextView chatItemLastMessageTv,
      @NonNull TextView chatItemNameTv, @NonNull ImageView chatItemTypeIconIm,
      @NonNull TextView chatItemUnreadCountTv, @NonNull TextView chatItemUpdateTimeTv,
      @NonNull ImageView icMuted, @NonNull View view2) {
    this.rootView = rootView;
    this.chatItemIconIm = chatItemIconIm;
    this.chatItemLastMessageTv = chatItemLastMessageTv;
    this.chatItemNameTv = chatItemNameTv;
    this.chatItemTypeIconIm = chatItemTypeIconIm;
    this.chatItemUnreadCountTv = chatItemUnreadCountTv;
    this.chatItemUpdateTimeTv = chatItemUpdateTimeTv;
    this.icMuted = icMuted;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListChatVeilBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChatVeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view. Attaching is then done by hand, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_list_chat_veil, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChatVeilBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child leaves this labeled block, and id still holds that child's resource
    // id for the error message after the block.
    missingId: {
      // Lookups run in a fixed order. For example, if chatItemIconIm is found but
      // chatItemLastMessageTv is not, id ends as R.id.chatItemLastMessageTv and the later six
      // children are never searched.
      id = R.id.chatItemIconIm;
      CircleImageView chatItemIconIm = ViewBindings.findChildViewById(rootView, id);
      if (chatItemIconIm == null) {
        break missingId;
      }

      id = R.id.chatItemLastMessageTv;
      TextView chatItemLastMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLastMessageTv == null) {
        break missingId;
      }

      id = R.id.chatItemNameTv;
      TextView chatItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemNameTv == null) {
        break missingId;
      }

      id = R.id.chatItemTypeIconIm;
      ImageView chatItemTypeIconIm = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTypeIconIm == null) {
        break missingId;
      }

      id = R.id.chatItemUnreadCountTv;
      TextView chatItemUnreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemUnreadCountTv == null) {
        break missingId;
      }

      id = R.id.chatItemUpdateTimeTv;
      TextView chatItemUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatItemUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.icMuted;
      ImageView icMuted = ViewBindings.findChildViewById(rootView, id);
      if (icMuted == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemListChatVeilBinding((ConstraintLayout) rootView, chatItemIconIm,
          chatItemLastMessageTv, chatItemNameTv, chatItemTypeIconIm, chatItemUnreadCountTv,
          chatItemUpdateTimeTv, icMuted, view2);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
