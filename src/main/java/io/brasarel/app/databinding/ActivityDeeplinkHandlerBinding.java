/*
 * Inflates or wraps the deeplink handler layout and exposes its ConstraintLayout root and its
 * single progress bar. Both inflate overloads end in bind, so a layout without the progress view
 * fails at binding time rather than at first use.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

public final class ActivityDeeplinkHandlerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progress;

  private ActivityDeeplinkHandlerBinding(final ConstraintLayout rootView, final ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ActivityDeeplinkHandlerBinding inflate(final LayoutInflater inflater) {
    return ActivityDeeplinkHandlerBinding.inflate(inflater,null,false);
  }

  public static ActivityDeeplinkHandlerBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The view is added below only
    // when attachToParent is true, and parent must then be non-null.
    final View view = inflater.inflate(io.brasarel.app.R.layout.activity_deeplink_handler, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return ActivityDeeplinkHandlerBinding.bind(view);
  }

  public static ActivityDeeplinkHandlerBinding bind(final View view) {
    String missingId;
    // R here comes from io.brasarel.chat_ui, while the layout comes from io.brasarel.app, so both must
    // resolve to the same id value.
    final ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress);
    // A missing progress view throws NullPointerException whose message ends with the full
    // resource name, in package:type/entry form.
    if (progress == null) {
      missingId = view.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
    // ClassCastException after the progress check passes.
    return new ActivityDeeplinkHandlerBinding((ConstraintLayout)view, progress);
  }
}
