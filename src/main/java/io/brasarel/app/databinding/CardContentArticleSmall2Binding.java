/*
 * Builds a typed view holder for the card_content_article_small2 layout so callers can reach its
 * child views through final fields. Either inflate overload creates the view tree and passes its
 * root to bind. bind looks up each required child by id and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. When every lookup succeeds, bind hands the
 * views to the private constructor, and getRoot returns the card that holds them.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class CardContentArticleSmall2Binding implements ViewBinding {
  /**
   * Holds the same CardView object as cardArticle, because bind uses the root itself for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier UserInfoBarrier;

  @NonNull
  public final CardView cardArticle;

  @NonNull
  public final IncludeCardBarBinding cardBar;

  @NonNull
  public final CommentsViews comments;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private CardContentArticleSmall2Binding(@NonNull CardView rootView, @NonNull Barrier UserInfoBarrier,
      @NonNull CardView cardArticle, @NonNull IncludeCardBarBinding cardBar,
      @NonNull CommentsViews comments, @NonNull ImageView imPreview, @NonNull TextView tvAbstract,
      @NonNull TextView tvCopyright, @NonNull TextView tvPosted, @NonNull TextView tvSource,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.UserInfoBarrier = UserInfoBarrier;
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
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentArticleSmall2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentArticleSmall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand, so bind gets the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.card_content_article_small2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentArticleSmall2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the value it just searched
    // for, so the message below names exactly that view; if both tvPosted and tvTitle are missing,
    // only tvPosted is reported.
    missingId: {
      id = R.id.__user_info_barrier;
      Barrier UserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoBarrier == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-id error.
      CardView cardArticle = (CardView) rootView;

      id = R.id.card_bar;
      View cardBar = ViewBindings.findChildViewById(rootView, id);
      if (cardBar == null) {
        break missingId;
      }
      IncludeCardBarBinding binding_cardBar = IncludeCardBarBinding.bind(cardBar);

      id = R.id.comments;
      CommentsViews comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.imPreview;
      ImageView imPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPreview == null) {
        break missingId;
      }

      id = R.id.tvAbstract;
      TextView tvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
        break missingId;
      }

      // This id, and tvTitle's, come from io.brasarel.Nordmann.R rather than the app's R, but the
      // lookup works the same way.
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

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardContentArticleSmall2Binding((CardView) rootView, UserInfoBarrier, cardArticle,
          binding_cardBar, comments, imPreview, tvAbstract, tvCopyright, tvPosted, tvSource,
          tvTitle);
    }
    // Turns the numeric id into a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
