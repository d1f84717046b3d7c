/*
 * Binds a forward-destination row for a channel: a ConstraintLayout root holding one required
 * TextView for the name. inflate inflates the layout and passes the root to bind, which finds that
 * TextView by ID and builds the binding, or throws naming the ID when it is missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * A view used to display a single Forward destination
 *
 */
public final class ItemForwardChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The textview containing the name of the channel to forward to.
   */
  @NonNull
  public final TextView forwardChannelName;

  private ItemForwardChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forwardChannelName) {
    this.rootView = rootView;
    this.forwardChannelName = forwardChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forward_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below the root, so the name view cannot be the root itself.
      id = R.id.forwardChannelName;
      TextView forwardChannelName = ViewBindings.findChildViewById(rootView, id);
      if (forwardChannelName == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemForwardChannelBinding((ConstraintLayout) rootView, forwardChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
