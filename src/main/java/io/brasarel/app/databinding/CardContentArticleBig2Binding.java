/*
 * Binds the large article card layout: a CardView root, a constraint barrier, an included card
 * bar, a comments view, a preview image and four text views. bind searches the children in a fixed
 * order, barrier first, and records each id before searching. It stops at the first missing child
 * and throws a NullPointerException naming it. The inflate overloads only create the view and
 * delegate to bind, so every binding passes the same checks.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class CardContentArticleBig2Binding implements ViewBinding {
  private final CardView rootView;

  /**
   * Looked up first in bind, so a layout without it fails before any other child is checked.
   */
  public final Barrier barier;

  public final CardView cardArticle;

  public final IncludeCardBarBinding cardBar;

  public final CommentsViews comments;

  public final ImageView imPreview;

  public final TextView tvCopyright;

  public final TextView tvPosted;

  public final TextView tvSource;

  public final TextView tvTitle;

  private CardContentArticleBig2Binding(final CardView rootView, final Barrier barier, final CardView cardArticle, final IncludeCardBarBinding cardBar, final CommentsViews comments, final ImageView imPreview, final TextView tvCopyright, final TextView tvPosted, final TextView tvSource, final TextView tvTitle) {
    this.rootView = rootView;
    this.barier = barier;
    this.cardArticle = cardArticle;
    this.cardBar = cardBar;
    this.comments = comments;
    this.imPreview = imPreview;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return this.rootView;
  }

  public static CardContentArticleBig2Binding inflate(final LayoutInflater inflater) {
    return CardContentArticleBig2Binding.inflate(inflater,null,false);
  }

  public static CardContentArticleBig2Binding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated with attachToRoot false. The view is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    final View view = inflater.inflate(R.layout.card_content_article_big2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return CardContentArticleBig2Binding.bind(view);
  }

  public static CardContentArticleBig2Binding bind(final View view) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.barier;
      final Barrier barier = (Barrier)ViewBindings.findChildViewById(view, R.id.barier);
      if (barier == null) {
        break missingId;
      }

      // The root is cast here, after the barrier lookup. A root that is not a CardView and also
      // lacks the barrier is reported as a missing barrier rather than throwing
      // ClassCastException.
      final CardView cardArticle = (CardView)view;
      id = R.id.card_bar;
      final View cardBarView = ViewBindings.findChildViewById(view, R.id.card_bar);
      if (cardBarView == null) {
        break missingId;
      }

      // The nested bind gets the card_bar view and runs before comments is searched. Any exception
      // it throws passes straight out of this method.
      final IncludeCardBarBinding cardBar = IncludeCardBarBinding.bind(cardBarView);
      id = R.id.comments;
      final CommentsViews comments = (CommentsViews)ViewBindings.findChildViewById(view, R.id.comments);
      if (comments == null) {
        break missingId;
      }

      id = R.id.imPreview;
      final ImageView imPreview = (ImageView)ViewBindings.findChildViewById(view, R.id.imPreview);
      if (imPreview == null) {
        break missingId;
      }

      // tvCopyright and tvTitle are looked up by io.brasarel.Nordmann.R ids; changing either
      // package's ids changes which view is found.
      id = io.brasarel.Nordmann.R.id.tvCopyright;
      // A view under this id that is not a TextView fails at the cast, not with the missing-view
      // message.
      final TextView tvCopyright = (TextView)ViewBindings.findChildViewById(view, io.brasarel.Nordmann.R.id.tvCopyright);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvPosted;
      final TextView tvPosted = (TextView)ViewBindings.findChildViewById(view, R.id.tvPosted);
      if (tvPosted == null) {
        break missingId;
      }

      id = R.id.tvSource;
      final TextView tvSource = (TextView)ViewBindings.findChildViewById(view, R.id.tvSource);
      if (tvSource == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvTitle;
      final TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, io.brasarel.Nordmann.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after eight successful lookups: barier, card_bar, comments, imPreview and the
      // four text views. rootView and cardArticle receive the same view.
      return new CardContentArticleBig2Binding(((CardView)view), barier, cardArticle, cardBar, comments, imPreview, tvCopyright, tvPosted, tvSource, tvTitle);
    }
    // For example, if only tvSource is absent, id equals R.id.tvSource when the block is left and
    // tvTitle is never searched. The message is the fixed prefix joined to that id's
    // package:type/entry name.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
