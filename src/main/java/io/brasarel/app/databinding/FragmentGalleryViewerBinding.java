/*
 * Binds the fragment_gallery_viewer layout, whose root is a CoordinatorLayout, to typed fields: a
 * barrier, a PostBottomBar, two ConstraintLayouts, a ViewPager2, a Toolbar and three TextViews.
 * inflate loads the layout unattached and passes it to bind. bind finds nine children by id in
 * field order and throws a NullPointerException naming the first one that is absent. No nested
 * binding classes are involved, so each field is the view found directly.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class FragmentGalleryViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, and bind requires it to be found by id like any other
   * view.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ConstraintLayout caption;

  @NonNull
  public final ViewPager2 galleryPager;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosition;

  private FragmentGalleryViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier3, @NonNull PostBottomBar bottobBar,
      @NonNull ConstraintLayout caption, @NonNull ViewPager2 galleryPager,
      @NonNull ConstraintLayout overlay, @NonNull Toolbar toolbar, @NonNull TextView tvCaption,
      @NonNull TextView tvCopyright, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.bottobBar = bottobBar;
    this.caption = caption;
    this.galleryPager = galleryPager;
    this.overlay = overlay;
    this.toolbar = toolbar;
    this.tvCaption = tvCaption;
    this.tvCopyright = tvCopyright;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself. If attachToParent is true, parent must
    // not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_gallery_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryViewerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // barrier3 is resolved through io.brasarel.app.R, while the other ids here come from
      // io.brasarel.Nordmann.R. Each must match the id that ends up in the inflated layout.
      id = R.id.barrier3;
      // findChildViewById searches below rootView, so each of these ids must be on a descendant
      // rather than on the CoordinatorLayout root.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.bottobBar;
      // If a view with this id is not a PostBottomBar, this typed assignment fails with
      // ClassCastException rather than with the missing-view message.
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.caption;
      ConstraintLayout caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.galleryPager;
      ViewPager2 galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.overlay;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentGalleryViewerBinding((CoordinatorLayout) rootView, barrier3, bottobBar,
          caption, galleryPager, overlay, toolbar, tvCaption, tvCopyright, tvPosition);
    }
    // id still holds the failed value from whichever R class supplied it. getResourceName resolves
    // it through rootView's resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
