/*
 * Wraps an inflated lib_vp_activity_video_player layout and looks up the toolbar and the player
 * view. inflate passes the detached root to bind, which finds both children in order and throws on
 * the first one missing.
 */
package io.brasarel.video_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.video_player.FullscreenVideoPlayerView;
import io.brasarel.video_player.R;

/**
 * Binds lib_vp_activity_video_player: a FrameLayout root with the player view and a toolbar over
 * it.
 */
public final class LibVpActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FullscreenVideoPlayerView videoView;

  private LibVpActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FullscreenVideoPlayerView videoView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibVpActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVpActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_vp_activity_video_player, parent, false);
    // Requires a non-null parent when attachToParent is true; the layout was inflated detached so
    // that root is its own FrameLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVpActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked before video_view, so when both are missing the error names the
      // toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic lookup is cast to FullscreenVideoPlayerView, so any other view type under
      // video_view throws ClassCastException.
      FullscreenVideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LibVpActivityVideoPlayerBinding((FrameLayout) rootView, toolbar, videoView);
    }
    // id still holds the ID of the view that was not found, and getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
