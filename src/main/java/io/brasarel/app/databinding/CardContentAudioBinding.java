/*
 * Builds a typed view holder for the card_content_audio layout, with a barrier, an
 * AudioPlayerView, a MediaImage preview, a ReactionsView and several text views under a
 * ConstraintLayout root. Each inflate overload inflates the layout and passes the root to bind.
 * bind looks up every required child in a fixed order and either returns a binding with all fields
 * set or throws a NullPointerException naming the first id that is missing. getRoot exposes the
 * root, which is also stored in cardAudio.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;
import io.brasarel.app.views.AudioPlayerView;

public final class CardContentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  /**
   * The same object as rootView, because bind casts the root for this field rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout cardAudio;

  @NonNull
  public final TextView cardAudioCaption;

  @NonNull
  public final AudioPlayerView cardAudioPlayer;

  @NonNull
  public final MediaImage cardAudioPreview;

  @NonNull
  public final TextView cardAudioText;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  private CardContentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull ConstraintLayout cardAudio,
      @NonNull TextView cardAudioCaption, @NonNull AudioPlayerView cardAudioPlayer,
      @NonNull MediaImage cardAudioPreview, @NonNull TextView cardAudioText,
      @NonNull TextView cardPosted, @NonNull ReactionsView cardReactions,
      @NonNull TextView cardReadMore, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardAudio = cardAudio;
    this.cardAudioCaption = cardAudioCaption;
    this.cardAudioPlayer = cardAudioPlayer;
    this.cardAudioPreview = cardAudioPreview;
    this.cardAudioText = cardAudioText;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the addView call below does that, so bind is
    // always given this layout's root and not the parent.
    View root = inflater.inflate(R.layout.card_content_audio, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since addView is called on it
      // with no null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call, with id
    // left at the value that failed so the message after the block can name it.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // Only the barrier lookup runs before this cast; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-id error.
      ConstraintLayout cardAudio = (ConstraintLayout) rootView;

      id = R.id.card_audio_caption;
      TextView cardAudioCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioCaption == null) {
        break missingId;
      }

      id = R.id.card_audio_player;
      // The result is assigned to AudioPlayerView, so a view of a different class under this id
      // raises ClassCastException instead of being reported as missing.
      AudioPlayerView cardAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioPlayer == null) {
        break missingId;
      }

      id = R.id.card_audio_preview;
      // The preview must be a MediaImage, for the same reason as the player above.
      MediaImage cardAudioPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioPreview == null) {
        break missingId;
      }

      id = R.id.card_audio_text;
      TextView cardAudioText = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioText == null) {
        break missingId;
      }

      id = R.id.card_posted;
      TextView cardPosted = ViewBindings.findChildViewById(rootView, id);
      if (cardPosted == null) {
        break missingId;
      }

      id = R.id.card_reactions;
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      // Because lookups stop at the first miss, a layout missing both card_read_more and tvShare
      // reports only card_read_more.
      id = R.id.card_read_more;
      TextView cardReadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardReadMore == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new CardContentAudioBinding((ConstraintLayout) rootView, CardContentBarier, cardAudio,
          cardAudioCaption, cardAudioPlayer, cardAudioPreview, cardAudioText, cardPosted,
          cardReactions, cardReadMore, tvCommentsCount, tvShare);
    }
    // Resolves the failing id to a package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
