/*
 * Wraps an inflated post_search_component_placeholder layout. The inflate overloads inflate the
 * layout without attaching it, add it to the parent if requested, and then call bind, which
 * null-checks the view and casts it.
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
 * Binds post_search_component_placeholder, a LinearLayout root with no bound children.
 */
public final class PostSearchComponentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostSearchComponentPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSearchComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, which is the view
    // bind must receive; attaching follows separately.
    View root = inflater.inflate(R.layout.post_search_component_placeholder, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSearchComponentPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException is thrown here when the root is not a LinearLayout.
    return new PostSearchComponentPlaceholderBinding((LinearLayout) rootView);
  }
}
