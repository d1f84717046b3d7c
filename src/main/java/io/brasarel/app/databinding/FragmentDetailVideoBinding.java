/*
 * Binds the video detail layout: a bottom bar, an embedded video player view, a scroll view, a
 * toolbar and five TextViews. inflate always finishes in bind, and callers holding an inflated
 * root may call bind directly. bind checks the nine views in a fixed order. It either returns a
 * binding with every field set or throws, naming the first missing id, and never returns a partly
 * filled binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;
import io.brasarel.video_player.EmbeddedVideoPlayerView;

public final class FragmentDetailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  /**
   * Because this field is typed as EmbeddedVideoPlayerView, bind fails with ClassCastException if
   * the view carrying this id is of another type.
   */
  @NonNull
  public final EmbeddedVideoPlayerView pvPlayer;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSourse;

  @NonNull
  public final TextView tvText;

  private FragmentDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull EmbeddedVideoPlayerView pvPlayer,
      @NonNull ScrollView svContent, @NonNull Toolbar toolbar, @NonNull TextView translate,
      @NonNull TextView tvCaption, @NonNull TextView tvHeadline, @NonNull TextView tvSourse,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.pvPlayer = pvPlayer;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.translate = translate;
    this.tvCaption = tvCaption;
    this.tvHeadline = tvHeadline;
    this.tvSourse = tvSourse;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app R class written in full. attachToRoot is always false here,
    // so the inflater uses parent only to build layout params.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_detail_video, parent, false);
    if (attachToParent) {
      // Attaching is a separate step after inflation; with attachToParent true and a null parent
      // this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When several views are missing, only the first in this order is reported, because the break
    // skips every later lookup.
    missingId: {
      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.pvPlayer;
      EmbeddedVideoPlayerView pvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvPlayer == null) {
        break missingId;
      }

      // This id comes from io.brasarel.app.R, unlike the neighbouring ids from the io.brasarel.Nordmann
      // R class.
      id = io.brasarel.app.R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // tvCaption is looked up between translate and tvHeadline, so when tvCaption is absent it is
      // reported ahead of any missing tvHeadline, tvSourse or tvText.
      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvSourse;
      TextView tvSourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSourse == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All nine lookups have succeeded here, but the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentDetailVideoBinding((ConstraintLayout) rootView, bottobBar, pvPlayer,
          svContent, toolbar, translate, tvCaption, tvHeadline, tvSourse, tvText);
    }
    // Example: pvPlayer is missing. id holds R.id.pvPlayer and the seven lookups after it never
    // run. getResourceName turns that id into a string of the form package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
