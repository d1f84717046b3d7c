/*
 * Wraps the fragment_tab_chat_list_public layout: a ConstraintLayout root with a RecyclerView
 * chatListRv and an EmptyView. inflate builds the tree and calls bind, which finds both children
 * by id. It returns only when both exist; otherwise it throws a NullPointerException naming the
 * first missing one.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.views.EmptyView;
import io.brasarel.chat_ui.R;

public final class FragmentTabChatListPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatListRv;

  @NonNull
  public final EmptyView emptyView;

  private FragmentTabChatListPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatListRv, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.chatListRv = chatListRv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabChatListPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabChatListPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives matching layout params, but attach is false.
    // addView attaches it only when attachToParent is true, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_chat_list_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabChatListPublicBinding bind(@NonNull View rootView) {
    int id;
    // A null at either lookup jumps past the return. id then still holds the id that failed, which
    // decides the name in the error.
    missingId: {
      id = R.id.chatListRv;
      RecyclerView chatListRv = ViewBindings.findChildViewById(rootView, id);
      if (chatListRv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentTabChatListPublicBinding((ConstraintLayout) rootView, chatListRv,
          emptyView);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
