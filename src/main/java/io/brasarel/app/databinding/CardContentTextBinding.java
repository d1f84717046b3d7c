/*
 * Binds the card_content_text layout: it finds the barrier, the text views, the ReactionsView and
 * the share and comment-count views under a ConstraintLayout root, and keeps them as final fields.
 * inflate builds the view tree and hands its root to bind. bind checks seven ids in turn and fails
 * on the first one that is missing, so an instance only exists when every view was found. cardText
 * is not looked up; it is the root itself.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.brasarel.app.R;

public final class CardContentTextBinding implements ViewBinding {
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
   * The same object as rootView, because bind casts the root into this field instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout cardText;

  @NonNull
  public final TextView cardTextText;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvShare;

  /**
   * Takes already-validated views; the only caller is bind, which passes the root in both the
   * rootView and cardText positions.
   */
  private CardContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView cardPosted,
      @NonNull ReactionsView cardReactions, @NonNull TextView cardReadMore,
      @NonNull ConstraintLayout cardText, @NonNull TextView cardTextText,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardPosted = cardPosted;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.cardText = cardText;
    this.cardTextText = cardTextText;
    this.tvCommentsCount = tvCommentsCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container; the result stays detached until the caller adds
   * getRoot() somewhere.
   */
  @NonNull
  public static CardContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. It is added to parent afterwards only on
    // request, so calling with attachToParent true and a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.card_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it
    // wanted, so one throw below serves all seven lookups.
    missingId: {
      id = R.id._card_content_barier;
      // The return type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException on assignment, not a null.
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, which can
      // happen even after earlier lookups succeeded.
      ConstraintLayout cardText = (ConstraintLayout) rootView;

      id = R.id.card_text_text;
      TextView cardTextText = ViewBindings.findChildViewById(rootView, id);
      if (cardTextText == null) {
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

      return new CardContentTextBinding((ConstraintLayout) rootView, CardContentBarier, cardPosted,
          cardReactions, cardReadMore, cardText, cardTextText, tvCommentsCount, tvShare);
    }
    // For example, a layout without tvShare leaves id at R.id.tvShare, and its resource name
    // becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
