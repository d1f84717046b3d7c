/*
 * Binds the card_coponent_story_header layout, whose root is a single TextView. That root doubles
 * as storyTitle, so no ids are looked up and bind cannot fail on a missing view.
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

public final class CardCoponentStoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final TextView storyTitle;

  private CardCoponentStoryHeaderBinding(@NonNull TextView rootView, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCoponentStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCoponentStoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_coponent_story_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCoponentStoryHeaderBinding bind(@NonNull View rootView) {
    // The null check is explicit here because no lookup on rootView runs first that would fail on
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView storyTitle = (TextView) rootView;

    return new CardCoponentStoryHeaderBinding((TextView) rootView, storyTitle);
  }
}
