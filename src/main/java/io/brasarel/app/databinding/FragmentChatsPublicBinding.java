/*
 * Binds the fragment_chats_public layout, a ConstraintLayout root with a list of type
 * VeilRecyclerFrameView and an EmptyView. The inflate overloads route their inflated root to bind,
 * which finds both children in order. It throws naming the first absent id, or returns the filled
 * binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;
import io.brasarel.app.views.EmptyView;

public final class FragmentChatsPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list is held as a VeilRecyclerFrameView from the androidveil library, not a plain
   * RecyclerView, so callers use that type's API.
   */
  @NonNull
  public final VeilRecyclerFrameView chatsList;

  @NonNull
  public final EmptyView emptyView;

  private FragmentChatsPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull VeilRecyclerFrameView chatsList, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.chatsList = chatsList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_chats_public, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsPublicBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.chatsList;
      // The generic lookup casts on assignment, so a child with this id but a different class
      // throws ClassCastException instead of breaking out.
      VeilRecyclerFrameView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search never examines rootView
      // itself.
      return new FragmentChatsPublicBinding((ConstraintLayout) rootView, chatsList, emptyView);
    }
    // Example: a layout without emptyView stops at the second lookup, and the message ends with
    // the emptyView id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
