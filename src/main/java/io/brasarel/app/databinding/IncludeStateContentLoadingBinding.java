/*
 * Binds include_state_content_loading, where the single bound view is the ConstraintLayout root
 * itself; bind does no child search and only checks for null and casts.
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

public final class IncludeStateContentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentStateLoading;

  private IncludeStateContentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentStateLoading) {
    this.rootView = rootView;
    this.contentStateLoading = contentStateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_state_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateContentLoadingBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout contentStateLoading = (ConstraintLayout) rootView;

    // Both constructor arguments are the same ConstraintLayout, so contentStateLoading ==
    // getRoot() holds for every instance.
    return new IncludeStateContentLoadingBinding((ConstraintLayout) rootView, contentStateLoading);
  }
}
