/*
 * Binds the fragment_chats_followed layout: a ConstraintLayout root holding a RecyclerView list
 * and an EmptyView. The inflate overloads produce the root and hand it to bind, which looks up
 * both children in order. bind throws with the first missing id's resource name, and otherwise
 * builds the binding with the root cast to ConstraintLayout.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.EmptyView;

public final class FragmentChatsFollowedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatsList;

  @NonNull
  public final EmptyView emptyView;

  private FragmentChatsFollowedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatsList, @NonNull EmptyView emptyView) {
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
  public static FragmentChatsFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; when attachToParent is set, the next lines
    // attach it by hand.
    View root = inflater.inflate(R.layout.fragment_chats_followed, parent, false);
    if (attachToParent) {
      // This call requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsFollowedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    // chatsList is checked before emptyView, so when both are absent the error names chatsList.
    missingId: {
      id = R.id.chatsList;
      // The search covers only descendants of rootView, so a root carrying this id would not be
      // found.
      RecyclerView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // All lookups have passed at this point, but the cast can still fail if the root is not a
      // ConstraintLayout.
      return new FragmentChatsFollowedBinding((ConstraintLayout) rootView, chatsList, emptyView);
    }
    // Example: if only emptyView is missing, id holds the emptyView id, and its resource name ends
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
