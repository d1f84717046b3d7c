/*
 * Binds the card_content_social layout, rooted in a CardView, to typed fields for a social post
 * card with an author image, a MediaImage preview, a ReactionsView and several labels. inflate
 * creates the tree and hands it to bind. bind resolves nine required children by id in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Only a complete set
 * reaches the private constructor. The root doubles as cardSocial.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentSocialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final CardView cardSocial;

  @NonNull
  public final CircleImageView cardSocialAuthorImage;

  @NonNull
  public final TextView cardSocialAuthorPostedIn;

  @NonNull
  public final TextView cardSocialAuthorSource;

  @NonNull
  public final MediaImage cardSocialPreview;

  @NonNull
  public final TextView cardSocialText;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  /**
   * bind is the only caller, and only once every view exists; rootView and cardSocial refer to the
   * same CardView.
   */
  private CardContentSocialBinding(@NonNull CardView rootView, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull CardView cardSocial,
      @NonNull CircleImageView cardSocialAuthorImage,
      @NonNull TextView cardSocialAuthorPostedIn, @NonNull TextView cardSocialAuthorSource,
      @NonNull MediaImage cardSocialPreview, @NonNull TextView cardSocialText,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardSocial = cardSocial;
    this.cardSocialAuthorImage = cardSocialAuthorImage;
    this.cardSocialAuthorPostedIn = cardSocialAuthorPostedIn;
    this.cardSocialAuthorSource = cardSocialAuthorSource;
    this.cardSocialPreview = cardSocialPreview;
    this.cardSocialText = cardSocialText;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root has no container layout params until added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below, where parent must be
    // non-null when attachToParent is true. A given parent still determines the root's layout
    // params.
    View root = inflater.inflate(R.layout.card_content_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_posted;
      // card_posted is checked first, so a layout missing it fails before any other lookup runs.
      TextView cardPosted = ViewBindings.findChildViewById(rootView, id);
      if (cardPosted == null) {
        break missingId;
      }

      id = R.id.card_reactions;
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      // The root becomes cardSocial without a lookup; a root that is not a CardView throws
      // ClassCastException here instead of the missing-view message.
      CardView cardSocial = (CardView) rootView;

      id = R.id.card_social_author_image;
      // The assignment requires the view with this id to be a CircleImageView, or it throws
      // ClassCastException.
      CircleImageView cardSocialAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialAuthorImage == null) {
        break missingId;
      }

      id = R.id.card_social_author_posted_in;
      TextView cardSocialAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.card_social_author_source;
      TextView cardSocialAuthorSource = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialAuthorSource == null) {
        break missingId;
      }

      id = R.id.card_social_preview;
      // The view with this id must be a MediaImage for the assignment to succeed.
      MediaImage cardSocialPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialPreview == null) {
        break missingId;
      }

      id = R.id.card_social_text;
      TextView cardSocialText = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialText == null) {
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

      return new CardContentSocialBinding((CardView) rootView, cardPosted, cardReactions, cardSocial,
          cardSocialAuthorImage, cardSocialAuthorPostedIn, cardSocialAuthorSource,
          cardSocialPreview, cardSocialText, tvCommentsCount, tvShare);
    }
    // Only a break reaches here, so id holds the first id that returned null. For example, if
    // everything through card_social_preview exists but card_social_text does not, the message
    // names R.id.card_social_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
