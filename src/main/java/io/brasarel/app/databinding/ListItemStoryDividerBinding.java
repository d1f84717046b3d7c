/*
 * Binds a row whose root view is itself the title TextView, so there are no child lookups and no
 * missing-view error.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

import java.util.Objects;

public final class ListItemStoryDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView storyTitle;

  private ListItemStoryDividerBinding(@NonNull TextView rootView, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoryDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.list_item_story_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoryDividerBinding bind(@NonNull View rootView) {
    // Here rootView is checked explicitly, which gives a NullPointerException named rootView
    // instead of a failure further down.
    Objects.requireNonNull(rootView, "rootView");
    // The title is the root itself, so storyTitle and getRoot() return the same TextView; a root
    // of any other type fails this cast with ClassCastException.
    TextView storyTitle = (TextView) rootView;
    return new ListItemStoryDividerBinding((TextView) rootView, storyTitle);
  }
}
