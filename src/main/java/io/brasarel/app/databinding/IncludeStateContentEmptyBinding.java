/*
 * Binds include_state_content_empty, whose only bound view is its own ConstraintLayout root, so
 * bind needs no child lookup and cannot fail for a missing ID.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class IncludeStateContentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentStateEmpty;

  private IncludeStateContentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentStateEmpty) {
    this.rootView = rootView;
    this.contentStateEmpty = contentStateEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_state_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateContentEmptyBinding bind(@NonNull View rootView) {
    // Unlike the bind methods that search children, this one checks rootView explicitly and throws
    // a NullPointerException with the message rootView when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentStateEmpty and rootView end up as the same object, so getRoot() and contentStateEmpty
    // are interchangeable. A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout contentStateEmpty = (ConstraintLayout) rootView;

    return new IncludeStateContentEmptyBinding((ConstraintLayout) rootView, contentStateEmpty);
  }
}
