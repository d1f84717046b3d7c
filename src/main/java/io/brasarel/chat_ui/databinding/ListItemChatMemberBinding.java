/*
 * Wraps an inflated list_item_chat_member tree and finds four children: avatar, email and name
 * views plus the userSelected toggle. Both inflate methods pass the new root to bind, which finds
 * each child once and builds the binding. The toggle's checked state is held by the ToggleButton
 * itself, not by this class.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

/**
 * The ListItemChatMemberBinding class is responsible for binding the views of the list_item_chat_member layout.
 *
 */
public final class ListItemChatMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Typed as ToggleButton, so callers can read or set its checked state as well as its text.
   */
  @NonNull
  public final ToggleButton userSelected;

  private ListItemChatMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView userAvatar, @NonNull TextView userEmail,
      @NonNull TextView userName, @NonNull ToggleButton userSelected) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userSelected = userSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added below only when attachToParent
    // is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_chat_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatMemberBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order avatar, email, name, toggle, and the first one missing
    // stops the search with id naming it.
    missingId: {
      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userSelected;
      ToggleButton userSelected = ViewBindings.findChildViewById(rootView, id);
      if (userSelected == null) {
        break missingId;
      }

      // All four were found; casting the root throws ClassCastException unless it is a
      // LinearLayout.
      return new ListItemChatMemberBinding((LinearLayout) rootView, userAvatar, userEmail, userName,
          userSelected);
    }
    // Resource name of the missing id; for example, it names the userEmail entry if only the
    // avatar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
