/*
 * Binds the standard article card: a CardView root plus an abstract text, a MediaImage preview,
 * source, title and posted text views, a ReactionsView, a comment count and a share text. bind
 * casts the root, then checks eight children in a fixed order, abstract first. Each inflate
 * overload ends in bind, so a layout missing any of these children never yields a binding; it
 * throws a NullPointerException naming the first gap.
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

public final class CardContentArticleBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Alias of the root, assigned by a cast in bind.
   */
  public final CardView cardArticle;

  public final TextView cardArticleAbstract;

  public final MediaImage cardArticlePreview;

  public final TextView cardArticleSource;

  public final TextView cardArticleTitle;

  public final TextView cardPosted;

  public final ReactionsView cardReactions;

  public final TextView tvCommentsCount;

  public final TextView tvShare;

  private CardContentArticleBinding(final CardView rootView, final CardView cardArticle, final TextView cardArticleAbstract, final MediaImage cardArticlePreview, final TextView cardArticleSource, final TextView cardArticleTitle, final TextView cardPosted, final ReactionsView cardReactions, final TextView tvCommentsCount, final TextView tvShare) {
    this.rootView = rootView;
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
  public CardView getRoot() {
    return this.rootView;
  }

  public static CardContentArticleBinding inflate(final LayoutInflater inflater) {
    return CardContentArticleBinding.inflate(inflater,null,false);
  }

  public static CardContentArticleBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. The view is added to parent
    // below when attachToParent is true, and parent must then be non-null.
    final View view = inflater.inflate(R.layout.card_content_article, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return CardContentArticleBinding.bind(view);
  }

  public static CardContentArticleBinding bind(final View view) {
    int id;
    // Cast before any lookup, so a root that is not a CardView throws ClassCastException even when
    // every child is present.
    final CardView cardArticle = (CardView)view;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // card_article_abstract is checked first, so a layout lacking it is reported under that id
      // even if later children are also missing.
      id = R.id.card_article_abstract;
      final TextView cardArticleAbstract = (TextView)ViewBindings.findChildViewById(view, R.id.card_article_abstract);
      if (cardArticleAbstract == null) {
        break missingId;
      }

      id = R.id.card_article_preview;
      // A view under this id that is not a MediaImage fails at the cast with ClassCastException.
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

      // Reached only after all eight lookups succeed. rootView and cardArticle are passed the same
      // view.
      return new CardContentArticleBinding(((CardView)view), cardArticle, cardArticleAbstract, cardArticlePreview, cardArticleSource, cardArticleTitle, cardPosted, cardReactions, tvCommentsCount, tvShare);
    }
    // For example, with tvCommentsCount missing, the six earlier lookups pass, id is
    // R.id.tvCommentsCount and tvShare is never searched. The message ends with the
    // package:type/entry name of that id.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
