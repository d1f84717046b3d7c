/*
 * Binds a story shown as a forward entry: a ConstraintLayout root with a preview ImageView and a
 * name TextView. inflate inflates the app's layout and passes the root to bind, which looks up the
 * image and then the name by IDs from the imported R class. If either is missing, it throws a
 * NullPointerException naming the first one not found; otherwise it returns the binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * A view showing a story as a forward entry
 *
 */
public final class ItemForwardStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image shown as the preview of the story.
   */
  @NonNull
  public final ImageView forwardImage;

  /**
   * The name of the destination.
   */
  @NonNull
  public final TextView forwardName;

  private ItemForwardStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardImage, @NonNull TextView forwardName) {
    this.rootView = rootView;
    this.forwardImage = forwardImage;
    this.forwardName = forwardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view joins it below when attachToParent is
    // true.
    View root = inflater.inflate(io.brasarel.app.R.layout.item_forward_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so when both views are absent the exception names
      // forwardImage.
      id = R.id.forwardImage;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.forwardName;
      TextView forwardName = ViewBindings.findChildViewById(rootView, id);
      if (forwardName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast.
      return new ItemForwardStoryBinding((ConstraintLayout) rootView, forwardImage, forwardName);
    }
    // getResourceName turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
