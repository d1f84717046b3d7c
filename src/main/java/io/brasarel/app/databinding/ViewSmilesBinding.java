/*
 * Wraps the view_smiles layout, whose root is a MotionLayout, exposing fourteen children as typed
 * fields: six ImageViews, seven TextViews and one ConstraintLayout Group. inflate creates the
 * layout and passes its root to bind. bind checks the children one at a time in a fixed order and
 * returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * getRoot returns the MotionLayout itself, so callers can drive its transitions without casting.
 */
public final class ViewSmilesBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView imAngry;

  @NonNull
  public final ImageView imHaha;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imLove;

  @NonNull
  public final ImageView imSorry;

  @NonNull
  public final ImageView imWow;

  /**
   * A Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references, so changing it can affect several children at once.
   */
  @NonNull
  public final Group smilesView;

  @NonNull
  public final TextView tvAngry;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHaha;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvSorry;

  @NonNull
  public final TextView tvWow;

  /**
   * Parameters are positional and many share a type, so swapping two ImageViews here or at the
   * call in bind still compiles but binds the wrong views.
   */
  private ViewSmilesBinding(@NonNull MotionLayout rootView, @NonNull ImageView imAngry,
      @NonNull ImageView imHaha, @NonNull ImageView imLike, @NonNull ImageView imLove,
      @NonNull ImageView imSorry, @NonNull ImageView imWow, @NonNull Group smilesView,
      @NonNull TextView tvAngry, @NonNull TextView tvCount, @NonNull TextView tvHaha,
      @NonNull TextView tvLike, @NonNull TextView tvLove, @NonNull TextView tvSorry,
      @NonNull TextView tvWow) {
    this.rootView = rootView;
    this.imAngry = imAngry;
    this.imHaha = imHaha;
    this.imLike = imLike;
    this.imLove = imLove;
    this.imSorry = imSorry;
    this.imWow = imWow;
    this.smilesView = smilesView;
    this.tvAngry = tvAngry;
    this.tvCount = tvCount;
    this.tvHaha = tvHaha;
    this.tvLike = tvLike;
    this.tvLove = tvLove;
    this.tvSorry = tvSorry;
    this.tvWow = tvWow;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.view_smiles, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order matters for error reporting: the six images are checked first, then the Group, then
    // the seven text views. If imWow and tvCount are both absent, the message names imWow.
    missingId: {
      id = R.id.imAngry;
      ImageView imAngry = ViewBindings.findChildViewById(rootView, id);
      if (imAngry == null) {
        break missingId;
      }

      id = R.id.imHaha;
      ImageView imHaha = ViewBindings.findChildViewById(rootView, id);
      if (imHaha == null) {
        break missingId;
      }

      // This id is read from io.brasarel.Nordmann.R, not from the io.brasarel.app.R imported above. The
      // lookup succeeds only if that constant matches the id used in the inflated layout.
      id = io.brasarel.Nordmann.R.id.imLike;
      ImageView imLike = ViewBindings.findChildViewById(rootView, id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.imLove;
      ImageView imLove = ViewBindings.findChildViewById(rootView, id);
      if (imLove == null) {
        break missingId;
      }

      id = R.id.imSorry;
      ImageView imSorry = ViewBindings.findChildViewById(rootView, id);
      if (imSorry == null) {
        break missingId;
      }

      id = R.id.imWow;
      ImageView imWow = ViewBindings.findChildViewById(rootView, id);
      if (imWow == null) {
        break missingId;
      }

      // The Group is located like any other child; a layout that omits it fails here even if every
      // other view is present.
      id = R.id.smilesView;
      Group smilesView = ViewBindings.findChildViewById(rootView, id);
      if (smilesView == null) {
        break missingId;
      }

      id = R.id.tvAngry;
      TextView tvAngry = ViewBindings.findChildViewById(rootView, id);
      if (tvAngry == null) {
        break missingId;
      }

      // tvCount has no matching image, unlike the six other TextViews, which pair by suffix with
      // the ImageViews above.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHaha;
      TextView tvHaha = ViewBindings.findChildViewById(rootView, id);
      if (tvHaha == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLove;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tvSorry;
      TextView tvSorry = ViewBindings.findChildViewById(rootView, id);
      if (tvSorry == null) {
        break missingId;
      }

      id = R.id.tvWow;
      TextView tvWow = ViewBindings.findChildViewById(rootView, id);
      if (tvWow == null) {
        break missingId;
      }

      // The layout's root must be a MotionLayout, or this cast throws ClassCastException.
      return new ViewSmilesBinding((MotionLayout) rootView, imAngry, imHaha, imLike, imLove, imSorry,
          imWow, smilesView, tvAngry, tvCount, tvHaha, tvLike, tvLove, tvSorry, tvWow);
    }
    // Reached only from a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
