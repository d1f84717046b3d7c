/*
 * Binds the article card layout: a CardView root, an included card bar wrapped in its own
 * IncludeCardBarBinding, a comments view, a preview image and five text views. bind walks the
 * children in a fixed order and stores each id before the lookup, so the first failure can be
 * reported by resource name. Views inside the included bar are reached through cardBar rather than
 * through fields of this class.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class CardContentArticle2Binding implements ViewBinding {
  private final CardView rootView;

  /**
   * Same object as the root, set by a cast before any child lookup.
   */
  public final CardView cardArticle;

  /**
   * Nested binding built from the view found under card_bar.
   */
  public final IncludeCardBarBinding cardBar;

  public final CommentsViews comments;

  public final ImageView imPreview;

  public final TextView tvAbstract;

  public final TextView tvCopyright;

  public final TextView tvPosted;

  public final TextView tvSource;

  public final TextView tvTitle;

  private CardContentArticle2Binding(final CardView rootView, final CardView cardArticle, final IncludeCardBarBinding cardBar, final CommentsViews comments, final ImageView imPreview, final TextView tvAbstract, final TextView tvCopyright, final TextView tvPosted, final TextView tvSource, final TextView tvTitle) {
    this.rootView = rootView;
    this.cardArticle = cardArticle;
    this.cardBar = cardBar;
    this.comments = comments;
    this.imPreview = imPreview;
    this.tvAbstract = tvAbstract;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return this.rootView;
  }

  public static CardContentArticle2Binding inflate(final LayoutInflater inflater) {
    return CardContentArticle2Binding.inflate(inflater,null,false);
  }

  public static CardContentArticle2Binding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated detached. Attaching to parent happens below only on request, which
    // requires a non-null parent.
    final View view = inflater.inflate(R.layout.card_content_article2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return CardContentArticle2Binding.bind(view);
  }

  public static CardContentArticle2Binding bind(final View view) {
    int id;
    // The cast runs before the block, so a root that is not a CardView throws ClassCastException
    // before any child is checked.
    final CardView cardArticle = (CardView)view;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.card_bar;
      final View cardBarView = ViewBindings.findChildViewById(view, R.id.card_bar);
      if (cardBarView == null) {
        break missingId;
      }

      // The nested bind runs before the remaining lookups. Any exception it throws is not caught
      // here, so it leaves this bind without this class's missing-view message.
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

      id = R.id.tvAbstract;
      final TextView tvAbstract = (TextView)ViewBindings.findChildViewById(view, R.id.tvAbstract);
      if (tvAbstract == null) {
        break missingId;
      }

      // tvCopyright and tvTitle use ids from io.brasarel.Nordmann.R while the others use
      // io.brasarel.app.R; the ids must match those in the inflated layout.
      id = io.brasarel.Nordmann.R.id.tvCopyright;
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

      // Reached only when all eight lookups returned a view. rootView and cardArticle receive the
      // same object.
      return new CardContentArticle2Binding(((CardView)view), cardArticle, cardBar, comments, imPreview, tvAbstract, tvCopyright, tvPosted, tvSource, tvTitle);
    }
    // For example, if imPreview is missing, card_bar and comments were already found and id still
    // equals R.id.imPreview. The NullPointerException names that id, and tvAbstract and the later
    // views are never searched.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
