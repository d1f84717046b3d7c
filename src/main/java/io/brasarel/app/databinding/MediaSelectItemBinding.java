/*
 * Binds a media selection row: a LinearLayout root holding an icon ImageView and a title TextView.
 * Both inflate overloads end in bind, which looks up the icon first and the title second, stops at
 * the first one absent and throws with its resource name. On success it builds an immutable holder
 * whose public fields give direct access to both children.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class MediaSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView suggestionAppIcon;

  @NonNull
  public final TextView suggestionAppTitle;

  private MediaSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView suggestionAppIcon, @NonNull TextView suggestionAppTitle) {
    this.rootView = rootView;
    this.suggestionAppIcon = suggestionAppIcon;
    this.suggestionAppTitle = suggestionAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root, not the parent, reaches bind; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.media_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // If both children are absent, only suggestion_app_icon is named, since it is checked first.
      id = R.id.suggestion_app_icon;
      ImageView suggestionAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAppIcon == null) {
        break missingId;
      }

      id = R.id.suggestion_app_title;
      TextView suggestionAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAppTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when both children
      // exist.
      return new MediaSelectItemBinding((LinearLayout) rootView, suggestionAppIcon,
          suggestionAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
