/*
 * Binds the fragment_video layout to typed fields: a back button, a title, an ExoPlayer
 * PlayerView, a progress bar, a rotate button and a plain overlay View, all under a
 * ConstraintLayout root. Callers reach the widgets through the public fields after inflate or
 * bind. bind runs six lookups in a fixed order and stops at the first miss, throwing with that
 * id's resource name. Fields are final, so a fresh set of references needs another bind call on
 * the root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import io.brasarel.app.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rotate;

  /**
   * Typed as plain View, so any view class placed under toolbarOverlay in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View toolbarOverlay;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView itemTitle, @NonNull PlayerView playerView, @NonNull ProgressBar progress,
      @NonNull ImageView rotate, @NonNull View toolbarOverlay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.itemTitle = itemTitle;
    this.playerView = playerView;
    this.progress = progress;
    this.rotate = rotate;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Unlike the other five ids, progress is taken from io.brasarel.chat_ui.R, so the layout
      // must use that module's id for the view to be found here.
      id = io.brasarel.chat_ui.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.toolbarOverlay;
      View toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentVideoBinding((ConstraintLayout) rootView, btnBack, itemTitle, playerView,
          progress, rotate, toolbarOverlay);
    }
    // If playerView is absent, id still holds R.id.playerView when the break fires; progress,
    // rotate and toolbarOverlay are never looked up, and only playerView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
