/*
 * Wraps the item_message_container root, a LinearLayout, and looks up no children, so the binding
 * carries only that root. Both inflate methods finish in bind.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.chat_ui.R;

/**
 * The ItemMessageContainerBinding class is responsible for binding the views of the
 * item_message_container layout.
 *
 */
public final class ItemMessageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMessageContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. It is attached below only on request, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageContainerBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard that rootView is non-null before
    // the cast. A root that is not a LinearLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMessageContainerBinding((LinearLayout) rootView);
  }
}
