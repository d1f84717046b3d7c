/*
 * Binds the card_content_video layout: it looks up ten children of a ConstraintLayout root,
 * including a MediaImage preview, a ReactionsView and several text views, and holds them as final
 * fields. Both inflate overloads create the tree from the layout resource and delegate to bind.
 * bind checks each id in a fixed order and aborts at the first absent one with a
 * NullPointerException that names it, so a returned binding always has every view present.
 * cardVideo is the root object itself, not a looked-up child.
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

public final class CardContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  /**
   * The root, cast in bind; it is the same instance that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cardVideo;

  @NonNull
  public final TextView cardVideoCaption;

  @NonNull
  public final MediaImage cardVideoPreview;

  @NonNull
  public final TextView cardVideoText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, with the root supplied as both rootView and cardVideo.
   */
  private CardContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView cardReadMore,
      @NonNull ConstraintLayout cardVideo, @NonNull TextView cardVideoCaption,
      @NonNull MediaImage cardVideoPreview, @NonNull TextView cardVideoText,
      @NonNull ImageView imageView3, @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.cardVideo = cardVideo;
    this.cardVideoCaption = cardVideoCaption;
    this.cardVideoPreview = cardVideoPreview;
    this.cardVideoText = cardVideoText;
    this.imageView3 = imageView3;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout params and is not added anywhere.
   */
  @NonNull
  public static CardContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. It is added to afterwards
    // only when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.card_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup below breaks out of this labelled block, leaving id set to the missing
    // view's id for the throw that follows.
    missingId: {
      id = R.id._card_content_barier;
      // The result's type comes from the variable. A matching id on a view of another class throws
      // ClassCastException instead of producing null.
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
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

      id = R.id.card_read_more;
      TextView cardReadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardReadMore == null) {
        break missingId;
      }

      // This cast is done in the middle of the checks, so a root that is not a ConstraintLayout
      // throws ClassCastException before the caption, preview, text and other later ids are looked
      // up.
      ConstraintLayout cardVideo = (ConstraintLayout) rootView;

      id = R.id.card_video_caption;
      TextView cardVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoCaption == null) {
        break missingId;
      }

      id = R.id.card_video_preview;
      // Like the other children, the preview is required; a layout without card_video_preview
      // cannot be bound at all.
      MediaImage cardVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoPreview == null) {
        break missingId;
      }

      id = R.id.card_video_text;
      TextView cardVideoText = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      // Constructed only when all ten lookups succeeded; no field of the binding can be null.
      return new CardContentVideoBinding((ConstraintLayout) rootView, CardContentBarier,
          cardPosted, cardReactions, cardReadMore, cardVideo, cardVideoCaption, cardVideoPreview,
          cardVideoText, imageView3, tvCommentsCount, tvShare);
    }
    // For example, if imageView3 is absent, id is R.id.imageView3, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
