/*
 * Binds an image viewer overlay: a top bar with back and share buttons and a PostBottomBar, all
 * under a ConstraintLayout root. inflate passes the new layout into bind, which finds bt_back,
 * bt_share, postBottomBar and rlTopBar in that order and throws naming the first absent id. The
 * holder exposes each child as a typed public field.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class OverlayImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btShare;

  /**
   * Typed as the custom PostBottomBar, so a view with this id of any other type throws
   * ClassCastException at the lookup rather than the missing-view error.
   */
  @NonNull
  public final PostBottomBar postBottomBar;

  /**
   * Found as its own child by id; bind does not check that the two buttons sit inside it.
   */
  @NonNull
  public final RelativeLayout rlTopBar;

  private OverlayImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView btShare, @NonNull PostBottomBar postBottomBar,
      @NonNull RelativeLayout rlTopBar) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btShare = btShare;
    this.postBottomBar = postBottomBar;
    this.rlTopBar = rlTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the overlay root rather than the parent.
    View root = inflater.inflate(R.layout.overlay_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayImageViewerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_share;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.postBottomBar;
      PostBottomBar postBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (postBottomBar == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // All four children were found here; the root must still be a ConstraintLayout or the cast
      // throws.
      return new OverlayImageViewerBinding((ConstraintLayout) rootView, btBack, btShare,
          postBottomBar, rlTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
