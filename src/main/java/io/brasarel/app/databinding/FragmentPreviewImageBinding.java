/*
 * Binds the image preview layout: a ConstraintLayout root with a PostBottomBar, a Toolbar, a plain
 * ImageView and a SubsamplingScaleImageView. Both inflate overloads end in bind, which looks the
 * four children up by id in a fixed order. It either returns an instance with all fields set or
 * throws a NullPointerException naming the first id it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.brasarel.Nordmann.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class FragmentPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final SubsamplingScaleImageView scaleImage;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull ImageView gifImage,
      @NonNull SubsamplingScaleImageView scaleImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.gifImage = gifImage;
    this.scaleImage = scaleImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is resolved from io.brasarel.app.R, and the parent only lends layout params.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_preview_image, parent, false);
    // Attaches only on request; through the single-argument overload this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      // Each id is stored before its lookup so that a failed lookup leaves id naming that view for
      // the message built after the block.
      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.gifImage;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      // The scaleImage id comes from io.brasarel.app.R, while the other ids come from the imported
      // io.brasarel.Nordmann.R.
      id = io.brasarel.app.R.id.scaleImage;
      SubsamplingScaleImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all four lookups returned views; the cast throws ClassCastException if
      // the layout's root is another type.
      return new FragmentPreviewImageBinding((ConstraintLayout) rootView, bottobBar, gifImage,
          scaleImage, toolbar);
    }
    // getResourceName resolves the stored id against the root's resources, whichever R class it
    // was read from, and yields a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
