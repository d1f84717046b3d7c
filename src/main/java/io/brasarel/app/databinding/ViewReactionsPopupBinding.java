/*
 * Holds six ImageView children of a FrameLayout root from view_reactions_popup. bind resolves them
 * in a fixed order (imAngry, imHaha, imLike, imLove, imSorry, imWow) and throws naming the first
 * one missing. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, and then call bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewReactionsPopupBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the ConstraintLayout roots of most bindings here, so getRoot returns
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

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

  private ViewReactionsPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView imAngry,
      @NonNull ImageView imHaha, @NonNull ImageView imLike, @NonNull ImageView imLove,
      @NonNull ImageView imSorry, @NonNull ImageView imWow) {
    this.rootView = rootView;
    this.imAngry = imAngry;
    this.imHaha = imHaha;
    this.imLike = imLike;
    this.imLove = imLove;
    this.imSorry = imSorry;
    this.imWow = imWow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the returned view; the parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_reactions_popup, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionsPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves it naming the missing view; if imLove and
    // imWow are both absent, only imLove is reported.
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

      // Only this id comes from io.brasarel.Nordmann.R; the other ids and the layout come from
      // io.brasarel.app.R.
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

      // Reached only after all six lookups succeed; the cast requires bind to receive a
      // FrameLayout.
      return new ViewReactionsPopupBinding((FrameLayout) rootView, imAngry, imHaha, imLike, imLove,
          imSorry, imWow);
    }
    // getRoot's Resources must know the failed id, otherwise getResourceName throws
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
