/*
 * Wraps an inflated post_search_footer layout and looks up its two child views. inflate passes the
 * detached root to bind, which looks for progress and then retry and fails on the first one that
 * is absent.
 */
package io.brasarel.search.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.search.ui.R;

/**
 * Binds post_search_footer, the paging footer of the post search list: a FrameLayout root with a
 * progress indicator and a retry button.
 */
public final class PostSearchFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retry;

  private PostSearchFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull Button retry) {
    this.rootView = rootView;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSearchFooterBinding bind(@NonNull View rootView) {
    int id;
    // break leaves this labeled block as soon as a view is missing, and id still holds that view's
    // ID for the message below.
    missingId: {
      id = R.id.progress;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new PostSearchFooterBinding((FrameLayout) rootView, progress, retry);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
