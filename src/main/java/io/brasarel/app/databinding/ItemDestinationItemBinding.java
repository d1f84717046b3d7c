/*
 * Binds a destination entry whose FrameLayout root holds one required title TextView. inflate
 * builds the tree and passes it to bind, which finds the title by ID and returns the binding, or
 * throws a NullPointerException naming the ID when the title is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * A single destination entry showing its title
 *
 */
public final class ItemDestinationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView destinatioTitle;

  private ItemDestinationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView destinatioTitle) {
    this.rootView = rootView;
    this.destinatioTitle = destinatioTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. It is attached below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.destinatio_title;
      TextView destinatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinatioTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemDestinationItemBinding((FrameLayout) rootView, destinatioTitle);
    }
    // Reached only through the break, so id is the destinatio_title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
