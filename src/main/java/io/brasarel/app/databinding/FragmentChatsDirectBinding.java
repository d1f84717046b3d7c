/*
 * Binds the fragment_chats_direct layout, whose ConstraintLayout root holds a single RecyclerView
 * named chatsList. Both inflate overloads route through bind, which checks that one child, throws
 * with its resource name if it is absent, and otherwise wraps it with the cast root.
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

public final class FragmentChatsDirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatsList;

  private FragmentChatsDirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatsList) {
    this.rootView = rootView;
    this.chatsList = chatsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are dropped and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, while the parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_chats_direct, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent when attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsDirectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    // With only one lookup, reaching the code after this block always means chatsList was not
    // found.
    missingId: {
      id = R.id.chatsList;
      RecyclerView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new FragmentChatsDirectBinding((ConstraintLayout) rootView, chatsList);
    }
    // The exception message ends with the chatsList id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
