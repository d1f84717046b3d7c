/*
 * Wraps one story list row and hands out typed references to its four children, so callers skip
 * repeated findViewById calls. Both inflate overloads create the row layout and end in bind, or a
 * caller can pass an already inflated row straight to bind. bind looks each child up by id, stops
 * at the first one that is absent, and otherwise builds an immutable holder around the
 * ConstraintLayout root.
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

import io.brasarel.app.R;

public final class ListItemStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget type carrying the click_layer id satisfies the lookup.
   */
  @NonNull
  public final View clickLayer;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final TextView storySubtitle;

  @NonNull
  public final TextView storyTitle;

  private ListItemStoryBinding(@NonNull ConstraintLayout rootView, @NonNull View clickLayer,
      @NonNull ImageView storyImage, @NonNull TextView storySubtitle,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.clickLayer = clickLayer;
    this.storyImage = storyImage;
    this.storySubtitle = storySubtitle;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ListItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.list_item_story, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.click_layer;
      View clickLayer = ViewBindings.findChildViewById(rootView, id);
      if (clickLayer == null) {
        break missingId;
      }

      id = R.id.storyImage;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.storySubtitle;
      TextView storySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (storySubtitle == null) {
        break missingId;
      }

      id = R.id.storyTitle;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a ConstraintLayout, even when
      // all four children were found.
      return new ListItemStoryBinding((ConstraintLayout) rootView, clickLayer, storyImage,
          storySubtitle, storyTitle);
    }
    // getResourceName gives the full package:type/entry name of the id set by the last lookup that
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
