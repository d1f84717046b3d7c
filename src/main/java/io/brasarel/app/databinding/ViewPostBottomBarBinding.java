/*
 * Binds view_post_bottom_bar: a ConstraintLayout root with two TextViews and one ImageView. Both
 * inflate overloads inflate the layout unattached, attach it on request, then call bind. bind
 * finds the three children in order and throws naming the first one missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewPostBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvReaction;

  /**
   * Typed ImageView: the view with this id must be an ImageView, or the lookup below throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvShare;

  private ViewPostBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvComments, @NonNull TextView tvReaction, @NonNull ImageView tvShare) {
    this.rootView = rootView;
    this.tvComments = tvComments;
    this.tvReaction = tvReaction;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller gets an unattached root without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflated root the result; the optional parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_post_bottom_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostBottomBarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If tvComments is missing, the other two ids are never searched and the message names
    // tvComments.
    missingId: {
      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvReaction;
      TextView tvReaction = ViewBindings.findChildViewById(rootView, id);
      if (tvReaction == null) {
        break missingId;
      }

      id = R.id.tvShare;
      ImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException unless bind was given a ConstraintLayout.
      return new ViewPostBottomBarBinding((ConstraintLayout) rootView, tvComments, tvReaction,
          tvShare);
    }
    // Names the failed id as package:type/entry text using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
