/*
 * Binds the card_content_social2 layout, whose root is a CardView, to typed fields for a
 * quote-style social card. inflate builds the tree and calls bind. bind checks nine required
 * children by id in a fixed order and throws on the first one absent. It wraps the included card
 * bar in an IncludeCardBarBinding before moving on. The root is exposed both by getRoot and as
 * cardSocial.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class CardContentSocial2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CardView cardSocial;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imQuoteAuthorAvatar;

  @NonNull
  public final ImageView imQuotePreview;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvQuoteAuthorName;

  @NonNull
  public final TextView tvQuotePostedInfo;

  @NonNull
  public final TextView tvQuoteText;

  /**
   * Called only by bind after all lookups succeed, so no argument is null; rootView and cardSocial
   * are one object.
   */
  private CardContentSocial2Binding(@NonNull CardView rootView,
      @NonNull IncludeCardBarBinding cardBar, @NonNull CardView cardSocial,
      @NonNull CommentsViews comments, @NonNull ImageView imQuoteAuthorAvatar,
      @NonNull ImageView imQuotePreview, @NonNull TextView tvCopyright, @NonNull TextView tvPosted,
      @NonNull TextView tvQuoteAuthorName, @NonNull TextView tvQuotePostedInfo,
      @NonNull TextView tvQuoteText) {
    this.rootView = rootView;
    this.cardBar = cardBar;
    this.cardSocial = cardSocial;
    this.comments = comments;
    this.imQuoteAuthorAvatar = imQuoteAuthorAvatar;
    this.imQuotePreview = imQuotePreview;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvQuoteAuthorName = tvQuoteAuthorName;
    this.tvQuotePostedInfo = tvQuotePostedInfo;
    this.tvQuoteText = tvQuoteText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentSocial2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentSocial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below and needs a non-null parent
    // when attachToParent is true. The parent is still passed so the root's layout params match
    // that container.
    View root = inflater.inflate(R.layout.card_content_social2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentSocial2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_bar;
      // findChildViewById returns null when no child has the id, and the break then skips every
      // remaining lookup.
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      // The included layout's root is wrapped at once; should this call throw, none of the later
      // lookups run.
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      // cardSocial is the root, not a child, so no lookup is needed; a root that is not a CardView
      // throws ClassCastException here rather than the missing-view error.
      CardView cardSocial = (CardView) rootView;

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.imQuoteAuthorAvatar;
      ImageView imQuoteAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imQuoteAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.imQuotePreview;
      ImageView imQuotePreview = ViewBindings.findChildViewById(rootView, id);
      if (imQuotePreview == null) {
        break missingId;
      }

      // tvCopyright's id comes from io.brasarel.Nordmann.R, unlike the other ids here.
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

      id = R.id.tvQuoteAuthorName;
      TextView tvQuoteAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAuthorName == null) {
        break missingId;
      }

      id = R.id.tvQuotePostedInfo;
      TextView tvQuotePostedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotePostedInfo == null) {
        break missingId;
      }

      id = R.id.tvQuoteText;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the root is cast again for the private
      // rootView field.
      return new CardContentSocial2Binding((CardView) rootView, binding_cardBar, cardSocial,
          comments, imQuoteAuthorAvatar, imQuotePreview, tvCopyright, tvPosted, tvQuoteAuthorName,
          tvQuotePostedInfo, tvQuoteText);
    }
    // A break is the only way here, so id is the first id whose lookup gave null. For example,
    // with the avatar found but imQuotePreview absent, the message names R.id.imQuotePreview in
    // its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
