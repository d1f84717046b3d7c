/*
 * Binds view_image: under a ConstraintLayout root it finds an ImageView, two TextViews and a plain
 * View, in that order, and throws naming the first one it cannot find. Both inflate overloads
 * share one path: inflate the layout unattached, attach it to the parent if asked, then call bind.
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

public final class ViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView galleryCopyright;

  @NonNull
  public final TextView galleryCountLabel;

  /**
   * Typed as a plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View galleryCountShadow;

  private ViewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gallery,
      @NonNull TextView galleryCopyright, @NonNull TextView galleryCountLabel,
      @NonNull View galleryCountShadow) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.galleryCopyright = galleryCopyright;
    this.galleryCountLabel = galleryCountLabel;
    this.galleryCountShadow = galleryCountShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root that has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflated root the returned view; the optional parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_image, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookup order fixes which id is reported: if gallery is absent, the three later views are
    // never searched.
    missingId: {
      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryCopyright;
      TextView galleryCopyright = ViewBindings.findChildViewById(rootView, id);
      if (galleryCopyright == null) {
        break missingId;
      }

      id = R.id.galleryCountLabel;
      TextView galleryCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryCountLabel == null) {
        break missingId;
      }

      id = R.id.galleryCountShadow;
      View galleryCountShadow = ViewBindings.findChildViewById(rootView, id);
      if (galleryCountShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new ViewImageBinding((ConstraintLayout) rootView, gallery, galleryCopyright,
          galleryCountLabel, galleryCountShadow);
    }
    // The message ends with the resource name, such as id/galleryCountShadow when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
