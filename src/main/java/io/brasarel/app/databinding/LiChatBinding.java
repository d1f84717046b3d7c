/*
 * Gives typed access to one chat list row under a VeilLayout root: avatar, name, type icon, mute
 * icon, last message, update time and unread counter. bind looks up the seven views in that order
 * and builds the holder only if all are present. The first absent view ends the search with a
 * NullPointerException that names it.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilLayout;

import io.brasarel.app.R;

/**
 * Binding for R.layout.li_chat.
 */
public final class LiChatBinding implements ViewBinding {
  /**
   * The row's root; bind casts the given view to VeilLayout, so the layout must use that type at
   * its top.
   */
  @NonNull
  private final VeilLayout rootView;

  @NonNull
  public final ImageView chatAvatar;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView chatTypeIcon;

  @NonNull
  public final ImageView chatMuted;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView chatUpdated;

  @NonNull
  public final TextView unreadCounter;

  private LiChatBinding(@NonNull VeilLayout rootView, @NonNull ImageView chatAvatar, @NonNull TextView chatName, @NonNull ImageView chatTypeIcon, @NonNull ImageView chatMuted, @NonNull TextView lastMessage, @NonNull TextView chatUpdated, @NonNull TextView unreadCounter) {
    this.rootView = rootView;
    this.chatAvatar = chatAvatar;
    this.chatName = chatName;
    this.chatTypeIcon = chatTypeIcon;
    this.chatMuted = chatMuted;
    this.lastMessage = lastMessage;
    this.chatUpdated = chatUpdated;
    this.unreadCounter = unreadCounter;
  }

  @Override
  @NonNull
  public VeilLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent decides whether the root is then
    // added to it.
    View root = inflater.inflate(R.layout.li_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiChatBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below; the only way past it is the
    // return at its end.
    missingId:
    {
      id = R.id.chat_avatar;
      ImageView chatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chat_type_icon;
      ImageView chatTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeIcon == null) {
        break missingId;
      }

      // Example: a row layout without chat_muted passes the first three lookups, then breaks here
      // with id set to R.id.chat_muted. The message names chat_muted, and the last three views are
      // never searched.
      id = R.id.chat_muted;
      ImageView chatMuted = ViewBindings.findChildViewById(rootView, id);
      if (chatMuted == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.chat_updated;
      TextView chatUpdated = ViewBindings.findChildViewById(rootView, id);
      if (chatUpdated == null) {
        break missingId;
      }

      id = R.id.unread_counter;
      TextView unreadCounter = ViewBindings.findChildViewById(rootView, id);
      if (unreadCounter == null) {
        break missingId;
      }

      return new LiChatBinding((VeilLayout) rootView, chatAvatar, chatName, chatTypeIcon, chatMuted, lastMessage, chatUpdated, unreadCounter);
    }
    // getResourceName gives the full package:type/entry name for the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
