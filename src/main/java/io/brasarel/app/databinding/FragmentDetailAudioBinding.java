/*
 * Binds the audio detail layout. It covers a bottom bar, a toolbar, a scroll view, a floating
 * player, a frame held as the player sheet, and an included details block that gets its own
 * binding. Callers go through inflate, which ends in bind, or call bind on a root they already
 * have. bind checks the six views in a fixed order and throws on the first one it cannot find, so
 * a returned binding never holds a null field.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;
import io.brasarel.app.views.FloatingAudioPlayer;

public final class FragmentDetailAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioPlayerSheet;

  @NonNull
  public final PostBottomBar bottobBar;

  /**
   * This is not a view but the binding of the included layout, built in bind from the include's
   * root; the included views are reached through it.
   */
  @NonNull
  public final IncludeDetailsImageBinding details;

  @NonNull
  public final FloatingAudioPlayer floatingPlayer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDetailAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioPlayerSheet, @NonNull PostBottomBar bottobBar,
      @NonNull IncludeDetailsImageBinding details, @NonNull FloatingAudioPlayer floatingPlayer,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.audioPlayerSheet = audioPlayerSheet;
    this.bottobBar = bottobBar;
    this.details = details;
    this.floatingPlayer = floatingPlayer;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so parent only supplies layout
    // params. It is added afterwards on request, and a null parent with attachToParent set throws
    // a NullPointerException at that step.
    View root = inflater.inflate(R.layout.fragment_detail_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_player_sheet;
      FrameLayout audioPlayerSheet = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerSheet == null) {
        break missingId;
      }

      // This id and the toolbar id come from the io.brasarel.Nordmann R class while the others come
      // from io.brasarel.app.R, so both must carry matching ids for the lookup to succeed.
      id = io.brasarel.Nordmann.R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // The include's root, found by R.id.details, is handed to the included layout's own bind. If
      // that call throws, the exception escapes here, before floatingPlayer, scroll and toolbar
      // are looked up.
      IncludeDetailsImageBinding binding_details = IncludeDetailsImageBinding.bind(details);

      id = R.id.floatingPlayer;
      FloatingAudioPlayer floatingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (floatingPlayer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new FragmentDetailAudioBinding((ConstraintLayout) rootView, audioPlayerSheet,
          bottobBar, binding_details, floatingPlayer, scroll, toolbar);
    }
    // Example: audio_player_sheet and bottobBar are found but details is not. id holds
    // R.id.details, the message names that entry, and the later four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
