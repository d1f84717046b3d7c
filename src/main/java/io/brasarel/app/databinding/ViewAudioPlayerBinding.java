/*
 * Holds the audio player layout as final fields: play and pause images, position and duration
 * text, and an AppCompatSeekBar as the time bar. inflate creates the tree from
 * R.layout.view_audio_player and hands it to bind. bind looks up the five children in a fixed
 * order and throws naming the first absent one. Otherwise it builds the holder with the root cast
 * to ConstraintLayout.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewAudioDuration;

  @NonNull
  public final ImageView viewAudioPause;

  @NonNull
  public final ImageView viewAudioPlay;

  @NonNull
  public final TextView viewAudioPosition;

  /**
   * Must be an AppCompatSeekBar or a subclass in the layout. A view of another class with this id
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar viewAudioTimebar;

  private ViewAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewAudioDuration, @NonNull ImageView viewAudioPause,
      @NonNull ImageView viewAudioPlay, @NonNull TextView viewAudioPosition,
      @NonNull AppCompatSeekBar viewAudioTimebar) {
    this.rootView = rootView;
    this.viewAudioDuration = viewAudioDuration;
    this.viewAudioPause = viewAudioPause;
    this.viewAudioPlay = viewAudioPlay;
    this.viewAudioPosition = viewAudioPosition;
    this.viewAudioTimebar = viewAudioTimebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's LayoutParams come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of the parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First of five lookups. If the duration view is absent, bind stops here before pause, play,
      // position or the time bar are checked.
      id = R.id.view_audio_duration;
      TextView viewAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDuration == null) {
        break missingId;
      }

      id = R.id.view_audio_pause;
      ImageView viewAudioPause = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPause == null) {
        break missingId;
      }

      id = R.id.view_audio_play;
      ImageView viewAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlay == null) {
        break missingId;
      }

      id = R.id.view_audio_position;
      TextView viewAudioPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPosition == null) {
        break missingId;
      }

      id = R.id.view_audio_timebar;
      AppCompatSeekBar viewAudioTimebar = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioTimebar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ViewAudioPlayerBinding((ConstraintLayout) rootView, viewAudioDuration,
          viewAudioPause, viewAudioPlay, viewAudioPosition, viewAudioTimebar);
    }
    // Resolves whichever id was current at the break, giving the name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
