/*
 * Binds a chat list item with a ConstraintLayout root to typed fields for an avatar, name, last
 * message, update time, unread count, type icon, muted icon and a plain View. Either inflate
 * overload creates the item from its layout and passes it to bind, which looks up the eight
 * children in a fixed order and builds the holder only after all are found. A bound instance keeps
 * the same views for its lifetime.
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

public final class ItemListChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the circleimageview library, unlike the two plain ImageView fields.
   */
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

  /**
   * Typed only as View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View view2;

  private ItemListChatBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemListChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is left to the addView call, and true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_list_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from chatItemIconIm to view2; a break after any of them leaves
    // id on the first child found missing.
    missingId: {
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

      // Every text field, including this count, must exist in the layout; none is optional.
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

      // The last required child; its generic View type means only absence, not type, can fail
      // here.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached with all eight children found; the root must be a ConstraintLayout for the
      // cast.
      return new ItemListChatBinding((ConstraintLayout) rootView, chatItemIconIm,
          chatItemLastMessageTv, chatItemNameTv, chatItemTypeIconIm, chatItemUnreadCountTv,
          chatItemUpdateTimeTv, icMuted, view2);
    }
    // For example, a layout lacking only icMuted reaches here with id set to R.id.icMuted, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
