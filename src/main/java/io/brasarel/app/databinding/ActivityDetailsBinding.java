/*
 * Wraps the details layout, whose root FrameLayout is also exposed as container. No child lookup
 * happens, so bind only checks for null and casts.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

import java.util.Objects;

public final class ActivityDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ActivityDetailsBinding(final FrameLayout rootView, final FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }

  public static ActivityDetailsBinding inflate(final LayoutInflater inflater) {
    return ActivityDetailsBinding.inflate(inflater,null,false);
  }

  public static ActivityDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // The view is added to parent only after inflation and only when attachToParent is true, so a
    // true flag needs a non-null parent.
    final View view = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return ActivityDetailsBinding.bind(view);
  }

  public static ActivityDetailsBinding bind(final View view) {
    // A null view fails here with NullPointerException carrying the message rootView, before any
    // cast.
    Objects.requireNonNull(view, "rootView");
    // container and rootView are the same object.
    final FrameLayout container = (FrameLayout)view;
    return new ActivityDetailsBinding((FrameLayout)view, container);
  }
}
