/*
 * Builds a typed view holder for the card_content_article_small layout, with a barrier, text
 * views, a MediaImage preview and a ReactionsView. inflate creates the view tree, then always
 * delegates to bind. bind checks the required children one by one in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every view is present does it
 * call the private constructor, so a returned binding never has a null field.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentArticleSmallBinding implements ViewBinding {
  /**
   * The same object as cardArticle, since bind uses the root for both fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier InfoLaberlsBarier;

  @NonNull
  public final CardView cardArticle;

  @NonNull
  public final TextView cardArticleAbstract;

  @NonNull
  public final MediaImage cardArticlePreview;

  @NonNull
  public final TextView cardArticleSource;

  @NonNull
  public final TextView cardArticleTitle;

  @NonNull
  public final TextView cardPosted;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  private CardContentArticleSmallBinding(@NonNull CardView rootView,
      @NonNull Barrier InfoLaberlsBarier, @NonNull CardView cardArticle,
      @NonNull TextView cardArticleAbstract, @NonNull MediaImage cardArticlePreview,
      @NonNull TextView cardArticleSource, @NonNull TextView cardArticleTitle,
      @NonNull TextView cardPosted, @NonNull ReactionsView cardReactions,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.InfoLaberlsBarier = InfoLaberlsBarier;
    this.cardArticle = cardArticle;
    this.cardArticleAbstract = cardArticleAbstract;
    this.cardArticlePreview = cardArticlePreview;
    this.cardArticleSource = cardArticleSource;
    this.cardArticleTitle = cardArticleTitle;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only passed to the inflater here; attaching is left to the
    // addView call below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.card_content_article_small, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return with id left at the failing lookup. For example, if
    // card_article_preview and tvShare are both absent, the exception names card_article_preview,
    // because it is checked first.
    missingId: {
      id = R.id.__info_laberls_barier;
      Barrier InfoLaberlsBarier = ViewBindings.findChildViewById(rootView, id);
      if (InfoLaberlsBarier == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException before any later ids are checked.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_article_abstract;
      TextView cardArticleAbstract = ViewBindings.findChildViewById(rootView, id);
      if (cardArticleAbstract == null) {
        break missingId;
      }

      id = R.id.card_article_preview;
      // The generic lookup result is assigned to MediaImage, so a view of another class under this
      // id raises ClassCastException instead of returning null.
      MediaImage cardArticlePreview = ViewBindings.findChildViewById(rootView, id);
      if (cardArticlePreview == null) {
        break missingId;
      }

      id = R.id.card_article_source;
      TextView cardArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (cardArticleSource == null) {
        break missingId;
      }

      id = R.id.card_article_title;
      TextView cardArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardArticleTitle == null) {
        break missingId;
      }

      id = R.id.card_posted;
      TextView cardPosted = ViewBindings.findChildViewById(rootView, id);
      if (cardPosted == null) {
        break missingId;
      }

      id = R.id.card_reactions;
      // The reactions widget is required like every other view here; if it is missing, the whole
      // bind fails rather than leaving this field unset.
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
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

      return new CardContentArticleSmallBinding((CardView) rootView, InfoLaberlsBarier, cardArticle,
          cardArticleAbstract, cardArticlePreview, cardArticleSource, cardArticleTitle, cardPosted,
          cardReactions, tvCommentsCount, tvShare);
    }
    // Resolves the id to a package:id/entry name so the message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
