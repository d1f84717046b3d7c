/*
 * Binds the image_view_fragment layout, whose RelativeLayout root holds an ImageView, a
 * SubsamplingScaleImageView and a Toolbar. inflate produces the view tree, optionally adds it to a
 * parent, and delegates to bind. bind finds each child by id, casts the root and returns the
 * binding. If an id is not found, it throws NullPointerException with that id's name.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.brasarel.app.R;

public final class ImageViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainerIv;

  @NonNull
  public final SubsamplingScaleImageView imageContainerSv;

  @NonNull
  public final Toolbar toolbar;

  private ImageViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainerIv, @NonNull SubsamplingScaleImageView imageContainerSv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gifContainerIv = gifContainerIv;
    this.imageContainerSv = imageContainerSv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.gifContainerIv;
      ImageView gifContainerIv = ViewBindings.findChildViewById(rootView, id);
      if (gifContainerIv == null) {
        break missingId;
      }

      id = R.id.imageContainerSv;
      // findChildViewById is generic, so the result is cast to SubsamplingScaleImageView on
      // assignment, and a different view class under this id throws ClassCastException.
      SubsamplingScaleImageView imageContainerSv = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerSv == null) {
        break missingId;
      }

      // Unlike the two image ids, the toolbar id comes from io.brasarel.Nordmann.R.
      id = io.brasarel.Nordmann.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ImageViewFragmentBinding((RelativeLayout) rootView, gifContainerIv,
          imageContainerSv, toolbar);
    }
    // id holds the lookup that failed; if gifContainerIv is missing, neither of the other two
    // children is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
