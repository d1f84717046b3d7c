/*
 * Binds the card_content_image layout to typed fields for an image card with a MediaImage preview,
 * an overlay ImageView, a ReactionsView and several labels. An inflate overload builds the tree
 * and delegates to bind. bind finds eleven required children by id in a fixed order, leaves early
 * on the first absent one, and reports it by resource name in a NullPointerException. When all are
 * present, it passes them to the private constructor. The root must be a ConstraintLayout and
 * serves both as getRoot's result and as cardImage.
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

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final TextView cardImageCaption;

  @NonNull
  public final MediaImage cardImagePreview;

  @NonNull
  public final TextView cardImageText;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  @NonNull
  public final TextView galleryPageCount;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ImageView viewMediaImageOverlay;

  /**
   * Only bind calls this, once every child exists, so each argument is non-null; rootView and
   * cardImage share one object.
   */
  private CardContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull ConstraintLayout cardImage,
      @NonNull TextView cardImageCaption, @NonNull MediaImage cardImagePreview,
      @NonNull TextView cardImageText, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView cardReadMore,
      @NonNull TextView galleryPageCount, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvShare, @NonNull ImageView viewMediaImageOverlay) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardImage = cardImage;
    this.cardImageCaption = cardImageCaption;
    this.cardImagePreview = cardImagePreview;
    this.cardImageText = cardImageText;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.galleryPageCount = galleryPageCount;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
    this.viewMediaImageOverlay = viewMediaImageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below rather than the inflater; parent, if given,
    // still shapes the root's layout params. If attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.card_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id._card_content_barier;
      // The barrier is looked up first, so a layout without it fails here before any other child
      // is checked.
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // The root itself becomes cardImage; a root of another type throws ClassCastException here
      // instead of the missing-view exception.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

      id = R.id.card_image_caption;
      TextView cardImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardImageCaption == null) {
        break missingId;
      }

      id = R.id.card_image_preview;
      // The result is assigned as a MediaImage, so the view with this id must be of that type or a
      // subclass, or the assignment throws ClassCastException.
      MediaImage cardImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (cardImagePreview == null) {
        break missingId;
      }

      id = R.id.card_image_text;
      TextView cardImageText = ViewBindings.findChildViewById(rootView, id);
      if (cardImageText == null) {
        break missingId;
      }

      id = R.id.card_posted;
      TextView cardPosted = ViewBindings.findChildViewById(rootView, id);
      if (cardPosted == null) {
        break missingId;
      }

      id = R.id.card_reactions;
      // As with the preview, the view with this id must be a ReactionsView for the assignment to
      // succeed.
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      id = R.id.card_read_more;
      TextView cardReadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardReadMore == null) {
        break missingId;
      }

      id = R.id.galleryPageCount;
      TextView galleryPageCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryPageCount == null) {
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

      id = R.id.view_media_image_overlay;
      // This is the last lookup, so reaching the constructor means all eleven children were found.
      ImageView viewMediaImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaImageOverlay == null) {
        break missingId;
      }

      return new CardContentImageBinding((ConstraintLayout) rootView, CardContentBarier, cardImage,
          cardImageCaption, cardImagePreview, cardImageText, cardPosted, cardReactions,
          cardReadMore, galleryPageCount, tvCommentsCount, tvShare, viewMediaImageOverlay);
    }
    // Reached only by a break, so id is the first id whose lookup returned null. For example, if
    // every view up to card_reactions exists but card_read_more does not, the message names
    // R.id.card_read_more in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
