/*
 * Binds a placeholder story row made of an image and four plain View blocks that stand in for a
 * title and three description lines. The blocks are typed as View, so any widget type in the
 * layout passes; only the image must be an ImageView. inflate feeds the new row into bind, which
 * checks the five ids in order and throws naming the first one it cannot find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemStoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields keep the capitalised names Description1 to Description3 and Title, and they match
   * the ids _description_1 to _description_3 and _title.
   */
  @NonNull
  public final View Description1;

  @NonNull
  public final View Description2;

  @NonNull
  public final View Description3;

  @NonNull
  public final View Title;

  @NonNull
  public final ImageView storyImage;

  private ListItemStoryPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View Description1, @NonNull View Description2, @NonNull View Description3,
      @NonNull View Title, @NonNull ImageView storyImage) {
    this.rootView = rootView;
    this.Description1 = Description1;
    this.Description2 = Description2;
    this.Description3 = Description3;
    this.Title = Title;
    this.storyImage = storyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so bind gets the ConstraintLayout row root instead of the parent.
    View root = inflater.inflate(R.layout.list_item_story_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // Lookups run from _description_1 through to storyImage; if both _description_3 and _title
      // are absent, only _description_3 is reported because the block exits at the first miss.
      id = R.id._description_1;
      View Description1 = ViewBindings.findChildViewById(rootView, id);
      if (Description1 == null) {
        break missingId;
      }

      id = R.id._description_2;
      View Description2 = ViewBindings.findChildViewById(rootView, id);
      if (Description2 == null) {
        break missingId;
      }

      id = R.id._description_3;
      View Description3 = ViewBindings.findChildViewById(rootView, id);
      if (Description3 == null) {
        break missingId;
      }

      id = R.id._title;
      View Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.storyImage;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      // Reaching this line means all five children were found; the root cast still fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemStoryPlaceholderBinding((ConstraintLayout) rootView, Description1,
          Description2, Description3, Title, storyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
