/*
 * Holds typed references to the floating player's ConstraintLayout root and its thirteen required
 * children: a nested ConstraintLayout, six ImageViews, five TextViews and a SeekBar. Either
 * inflate overload inflates view_floating_player and hands the root to bind. bind resolves the
 * children one at a time in a fixed order, then either builds the holder or throws, naming the
 * first id it could not find. All fields are final and are set only in the private constructor, so
 * a binding does not change after bind returns.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewFloatingPlayerBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is always the layout's own root, never the parent passed to
   * inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching below the root, so this is a separate nested layout and not rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout playerPreview;

  @NonNull
  public final ImageView trackBackward;

  @NonNull
  public final TextView trackDescription;

  @NonNull
  public final TextView trackDuration;

  @NonNull
  public final ImageView trackForward;

  @NonNull
  public final ImageView trackPlayPause;

  @NonNull
  public final TextView trackPosition;

  @NonNull
  public final ImageView trackPreview;

  @NonNull
  public final ImageView trackPreviewCallapseBtn;

  @NonNull
  public final TextView trackPreviewDuration;

  @NonNull
  public final ImageView trackPreviewPlayPauseBtn;

  @NonNull
  public final SeekBar trackTimebar;

  @NonNull
  public final TextView trackTitle;

  private ViewFloatingPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerPreview, @NonNull ImageView trackBackward,
      @NonNull TextView trackDescription, @NonNull TextView trackDuration,
      @NonNull ImageView trackForward, @NonNull ImageView trackPlayPause,
      @NonNull TextView trackPosition, @NonNull ImageView trackPreview,
      @NonNull ImageView trackPreviewCallapseBtn, @NonNull TextView trackPreviewDuration,
      @NonNull ImageView trackPreviewPlayPauseBtn, @NonNull SeekBar trackTimebar,
      @NonNull TextView trackTitle) {
    this.rootView = rootView;
    this.playerPreview = playerPreview;
    this.trackBackward = trackBackward;
    this.trackDescription = trackDescription;
    this.trackDuration = trackDuration;
    this.trackForward = trackForward;
    this.trackPlayPause = trackPlayPause;
    this.trackPosition = trackPosition;
    this.trackPreview = trackPreview;
    this.trackPreviewCallapseBtn = trackPreviewCallapseBtn;
    this.trackPreviewDuration = trackPreviewDuration;
    this.trackPreviewPlayPauseBtn = trackPreviewPlayPauseBtn;
    this.trackTimebar = trackTimebar;
    this.trackTitle = trackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML and is left unattached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, and bind
    // relies on that; the parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.view_floating_player, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingPlayerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and id is set before each search. If both trackDuration and
    // trackTitle are absent, the search stops at the fourth lookup, so the message names only
    // trackDuration.
    missingId: {
      // This id is spelled with an underscore, unlike the field; renaming it in the layout means
      // changing this reference too.
      id = R.id.player_preview;
      ConstraintLayout playerPreview = ViewBindings.findChildViewById(rootView, id);
      if (playerPreview == null) {
        break missingId;
      }

      id = R.id.trackBackward;
      ImageView trackBackward = ViewBindings.findChildViewById(rootView, id);
      if (trackBackward == null) {
        break missingId;
      }

      id = R.id.trackDescription;
      TextView trackDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackDescription == null) {
        break missingId;
      }

      id = R.id.trackDuration;
      TextView trackDuration = ViewBindings.findChildViewById(rootView, id);
      if (trackDuration == null) {
        break missingId;
      }

      id = R.id.trackForward;
      ImageView trackForward = ViewBindings.findChildViewById(rootView, id);
      if (trackForward == null) {
        break missingId;
      }

      id = R.id.trackPlayPause;
      ImageView trackPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (trackPlayPause == null) {
        break missingId;
      }

      id = R.id.trackPosition;
      TextView trackPosition = ViewBindings.findChildViewById(rootView, id);
      if (trackPosition == null) {
        break missingId;
      }

      id = R.id.trackPreview;
      ImageView trackPreview = ViewBindings.findChildViewById(rootView, id);
      if (trackPreview == null) {
        break missingId;
      }

      id = R.id.trackPreviewCallapseBtn;
      ImageView trackPreviewCallapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackPreviewCallapseBtn == null) {
        break missingId;
      }

      id = R.id.trackPreviewDuration;
      TextView trackPreviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (trackPreviewDuration == null) {
        break missingId;
      }

      id = R.id.trackPreviewPlayPauseBtn;
      ImageView trackPreviewPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackPreviewPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.trackTimebar;
      // The element type comes from the variable, so a view with this id that is not a SeekBar
      // throws ClassCastException here instead of the missing-view error.
      SeekBar trackTimebar = ViewBindings.findChildViewById(rootView, id);
      if (trackTimebar == null) {
        break missingId;
      }

      id = R.id.trackTitle;
      TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null; the root cast requires bind to be
      // given a ConstraintLayout.
      return new ViewFloatingPlayerBinding((ConstraintLayout) rootView, playerPreview, trackBackward,
          trackDescription, trackDuration, trackForward, trackPlayPause, trackPosition, trackPreview,
          trackPreviewCallapseBtn, trackPreviewDuration, trackPreviewPlayPauseBtn, trackTimebar,
          trackTitle);
    }
    // Uses the root's Resources to turn the failed id into package:type/entry text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
