/*
 * Binds the big article card layout: a CardView root, a MediaImage preview, a ReactionsView and
 * five text views. bind casts the root first, then looks up seven children in field order. The
 * first child that is absent ends the lookup and is reported by name through a
 * NullPointerException. Both inflate overloads delegate to bind, so both entry points share that
 * check.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardContentArticleBigBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView cardArticle;

  public final MediaImage cardArticlePreview;

  public final TextView cardArticleSource;

  public final TextView cardArticleTitle;

  public final TextView cardPosted;

  public final ReactionsView cardReactions;

  public final TextView tvCommentsCount;

  public final TextView tvShare;

  private CardContentArticleBigBinding(final CardView rootView, final CardView cardArticle, final MediaImage cardArticlePreview, final TextView cardArticleSource, final TextView cardArticleTitle, final TextView cardPosted, final ReactionsView cardReactions, final TextView tvCommentsCount, final TextView tvShare) {
    this.rootView = rootView;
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
  public CardView getRoot() {
    return this.rootView;
  }

  public static CardContentArticleBigBinding inflate(final LayoutInflater inflater) {
    return CardContentArticleBigBinding.inflate(inflater,null,false);
  }

  public static CardContentArticleBigBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated without attaching. The view is added below only when attachToParent
    // is true, which needs a non-null parent.
    final View view = inflater.inflate(R.layout.card_content_article_big, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return CardContentArticleBigBinding.bind(view);
  }

  public static CardContentArticleBigBinding bind(final View view) {
    int id;
    // The cast happens before the block, so a wrong root type throws ClassCastException before any
    // lookup. cardArticle and rootView end up as the same object.
    final CardView cardArticle = (CardView)view;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // id is set before each search, so the value left after a break is the id of the view not
      // found, never the one after it.
      id = R.id.card_article_preview;
      final MediaImage cardArticlePreview = (MediaImage)ViewBindings.findChildViewById(view, R.id.card_article_preview);
      if (cardArticlePreview == null) {
        break missingId;
      }

      id = R.id.card_article_source;
      final TextView cardArticleSource = (TextView)ViewBindings.findChildViewById(view, R.id.card_article_source);
      if (cardArticleSource == null) {
        break missingId;
      }

      id = R.id.card_article_title;
      final TextView cardArticleTitle = (TextView)ViewBindings.findChildViewById(view, R.id.card_article_title);
      if (cardArticleTitle == null) {
        break missingId;
      }

      id = R.id.card_posted;
      final TextView cardPosted = (TextView)ViewBindings.findChildViewById(view, R.id.card_posted);
      if (cardPosted == null) {
        break missingId;
      }

      id = R.id.card_reactions;
      // If the view under this id is not a ReactionsView, the cast throws ClassCastException
      // rather than reporting a missing view.
      final ReactionsView cardReactions = (ReactionsView)ViewBindings.findChildViewById(view, R.id.card_reactions);
      if (cardReactions == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      final TextView tvCommentsCount = (TextView)ViewBindings.findChildViewById(view, R.id.tvCommentsCount);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvShare;
      final TextView tvShare = (TextView)ViewBindings.findChildViewById(view, R.id.tvShare);
      if (tvShare == null) {
        break missingId;
      }

      // All seven lookups have succeeded here, so every field of the new binding is non-null.
      return new CardContentArticleBigBinding(((CardView)view), cardArticle, cardArticlePreview, cardArticleSource, cardArticleTitle, cardPosted, cardReactions, tvCommentsCount, tvShare);
    }
    // For example, with card_posted absent, preview, source and title pass and id is
    // R.id.card_posted. Reactions, comment count and share are never searched.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
