/*
 * Wraps the incoming-message row layout in typed view references. inflate builds the tree from
 * R.layout.msg_item_in_message and passes it to bind. bind looks up each required child by id
 * under the root and stores it in a public final field. The reactions row is handed to
 * MsgReactionsBinding.bind rather than kept as a plain view, so its six reaction cells are
 * resolved in the same call. A missing child stops construction with an exception, so a returned
 * binding has every field set.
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

public final class MsgItemInMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final ConstraintLayout messageBuble;

  @NonNull
  public final TextView published;

  /**
   * Nested binding for the reactions row. Its own fields reach the six reaction cells and their
   * count and icon views.
   */
  @NonNull
  public final MsgReactionsBinding reactions;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private MsgItemInMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout attachmentContainer, @NonNull ConstraintLayout messageBuble,
      @NonNull TextView published, @NonNull MsgReactionsBinding reactions, @NonNull TextView text,
      @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.messageBuble = messageBuble;
    this.published = published;
    this.reactions = reactions;
    this.text = text;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemInMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemInMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.msg_item_in_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemInMessageBinding bind(@NonNull View rootView) {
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
      // The nested bind runs before text is looked up. A reaction cell missing its inner views
      // therefore throws here, ahead of any missing text, userAvatar or userName.
      MsgReactionsBinding binding_reactions = MsgReactionsBinding.bind(reactions);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new MsgItemInMessageBinding((ConstraintLayout) rootView, attachmentContainer,
          messageBuble, published, binding_reactions, text, userAvatar, userName);
    }
    // getResourceName yields the package:id/name form, so a missing published view reports a name
    // ending in id/published. When several views are missing, only the first in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
