/*
 * Wraps an inflated post_search_component_empty layout. Both inflate overloads inflate the layout
 * unattached, add it to the parent when asked, and pass the view to bind, which checks it and
 * casts it.
 */
package io.brasarel.search.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.search.ui.R;

/**
 * Binds post_search_component_empty, a LinearLayout root with no bound children.
 */
public final class PostSearchComponentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostSearchComponentEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchComponentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSearchComponentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root; attaching is done separately below.
    View root = inflater.inflate(R.layout.post_search_component_empty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSearchComponentEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PostSearchComponentEmptyBinding((LinearLayout) rootView);
  }
}
