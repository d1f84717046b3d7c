/*
 * Builds a typed view holder for the card_content_audio2 layout, which has a ConstraintLayout
 * root, an AudioPlayerView, a comments view, an image and several text views. inflate creates the
 * tree and always calls bind on its root. bind resolves each required child by id, wraps the
 * included bar in its own nested binding, and throws a NullPointerException naming the first id it
 * cannot find. getRoot returns the same ConstraintLayout that the cardImage field holds.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;
import io.brasarel.app.views.AudioPlayerView;

public final class CardContentAudio2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  /**
   * This is a nested binding, so the included bar's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final IncludeCardBarBinding cardBar;

  /**
   * The same object as rootView; bind casts the root for it instead of searching.
   */
  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final AudioPlayerView playerAudio;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvText;

  private CardContentAudio2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull IncludeCardBarBinding cardBar,
      @NonNull ConstraintLayout cardImage, @NonNull CommentsViews comments,
      @NonNull ImageView imPreview, @NonNull AudioPlayerView playerAudio,
      @NonNull TextView tvCaption, @NonNull TextView tvCopyright, @NonNull TextView tvPosted,
      @NonNull TextView tvReadMore, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardBar = cardBar;
    this.cardImage = cardImage;
    this.comments = comments;
    this.imPreview = imPreview;
    this.playerAudio = playerAudio;
    this.tvCaption = tvCaption;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvReadMore = tvReadMore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView call below does the attaching, so bind sees the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.card_content_audio2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentAudio2Binding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id still set to the failing value, so the
    // code after the block reports that view.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // The bar is found as a plain View and then handed to IncludeCardBarBinding.bind, which
      // builds the nested binding from it.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      // This cast runs only after the barrier and bar lookups succeed, so a missing barrier is
      // reported before a root of the wrong type would raise ClassCastException.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.imPreview;
      ImageView imPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPreview == null) {
        break missingId;
      }

      id = R.id.playerAudio;
      AudioPlayerView playerAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerAudio == null) {
        break missingId;
      }

      // The ids for tvCaption, tvCopyright and tvText come from io.brasarel.Nordmann.R, not the
      // app's R; they are looked up the same way.
      id = io.brasarel.Nordmann.R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvPosted;
      TextView tvPosted = ViewBindings.findChildViewById(rootView, id);
      if (tvPosted == null) {
        break missingId;
      }

      // Order matters for the error: if both tvReadMore and tvText are absent, only tvReadMore is
      // named, since it is checked first.
      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CardContentAudio2Binding((ConstraintLayout) rootView, CardContentBarier,
          binding_cardBar, cardImage, comments, imPreview, playerAudio, tvCaption, tvCopyright,
          tvPosted, tvReadMore, tvText);
    }
    // Converts the numeric id to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
