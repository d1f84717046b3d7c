/*
 * Builds a typed view holder for the card_content_article_small_no_text layout. It looks up the
 * same views as CardContentArticleSmallBinding, except for the abstract text view. inflate creates
 * the tree and passes its root to bind. bind resolves each child by id in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException for the first id it cannot
 * find.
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

public final class CardContentArticleSmallNoTextBinding implements ViewBinding {
  /**
   * Refers to the same CardView object as cardArticle.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier InfoLaberlsBarier;

  @NonNull
  public final CardView cardArticle;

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

  private CardContentArticleSmallNoTextBinding(@NonNull CardView rootView,
      @NonNull Barrier InfoLaberlsBarier, @NonNull CardView cardArticle,
      @NonNull MediaImage cardArticlePreview, @NonNull TextView cardArticleSource,
      @NonNull TextView cardArticleTitle, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.InfoLaberlsBarier = InfoLaberlsBarier;
    this.cardArticle = cardArticle;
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
  public static CardContentArticleSmallNoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, because the parent is null and attach is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleSmallNoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually afterwards, so the object passed to
    // bind is always this layout's root.
    View root = inflater.inflate(R.layout.card_content_article_small_no_text, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleSmallNoTextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call; id still holds the value that
    // failed, so the report after the block names that exact view.
    missingId: {
      id = R.id.__info_laberls_barier;
      Barrier InfoLaberlsBarier = ViewBindings.findChildViewById(rootView, id);
      if (InfoLaberlsBarier == null) {
        break missingId;
      }

      // The card root is cast instead of found by id, so a root that is not a CardView raises
      // ClassCastException.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_article_preview;
      // The preview is declared as MediaImage; a view of another class with this id causes
      // ClassCastException at this assignment.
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
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the earliest one is
      // reported; for example, a layout lacking both tvCommentsCount and tvShare reports
      // tvCommentsCount.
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

      return new CardContentArticleSmallNoTextBinding((CardView) rootView, InfoLaberlsBarier,
          cardArticle, cardArticlePreview, cardArticleSource, cardArticleTitle, cardPosted,
          cardReactions, tvCommentsCount, tvShare);
    }
    // Maps the id to a package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
