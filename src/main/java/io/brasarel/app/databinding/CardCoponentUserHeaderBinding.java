/*
 * Binds the card_coponent_user_header layout, whose root is a LinearLayout holding an author block
 * with an avatar, name, posted-in and posted-time texts, plus a headline and a tagline. inflate
 * creates the tree and passes the root to bind, which can also be given a view inflated elsewhere.
 * bind finds all seven children by id in a fixed order and throws a NullPointerException naming
 * the first missing id. The root is cast only when the binding is built, so every child lookup
 * runs before its type is checked.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class CardCoponentUserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by id, unlike the other card bindings, where a ConstraintLayout field is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout cardAuthor;

  @NonNull
  public final ImageView cardAuthorAvatar;

  @NonNull
  public final TextView cardAuthorName;

  @NonNull
  public final TextView cardAuthorPostedIn;

  @NonNull
  public final TextView cardAuthorPostedTime;

  @NonNull
  public final TextView cardHeadline;

  @NonNull
  public final TextView cardTagline;

  /**
   * Reached only from bind, once all seven views have been found.
   */
  private CardCoponentUserHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardAuthor, @NonNull ImageView cardAuthorAvatar,
      @NonNull TextView cardAuthorName, @NonNull TextView cardAuthorPostedIn,
      @NonNull TextView cardAuthorPostedTime, @NonNull TextView cardHeadline,
      @NonNull TextView cardTagline) {
    this.rootView = rootView;
    this.cardAuthor = cardAuthor;
    this.cardAuthorAvatar = cardAuthorAvatar;
    this.cardAuthorName = cardAuthorName;
    this.cardAuthorPostedIn = cardAuthorPostedIn;
    this.cardAuthorPostedTime = cardAuthorPostedTime;
    this.cardHeadline = cardHeadline;
    this.cardTagline = cardTagline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and has no container layout params.
   */
  @NonNull
  public static CardCoponentUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCoponentUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_coponent_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCoponentUserHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check below breaks out of this labelled block, and id keeps the id that failed so
    // the throw after the block can report it.
    missingId: {
      id = R.id.card_author;
      // The variable's type sets the class of the result. A view with this id of another class
      // throws ClassCastException at this assignment.
      ConstraintLayout cardAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthor == null) {
        break missingId;
      }

      id = R.id.card_author_avatar;
      ImageView cardAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.card_author_name;
      TextView cardAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorName == null) {
        break missingId;
      }

      id = R.id.card_author_posted_in;
      TextView cardAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.card_author_posted_time;
      TextView cardAuthorPostedTime = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedTime == null) {
        break missingId;
      }

      id = R.id.card_headline;
      TextView cardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadline == null) {
        break missingId;
      }

      id = R.id.card_tagline;
      TextView cardTagline = ViewBindings.findChildViewById(rootView, id);
      if (cardTagline == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here. A root of another type passes all seven lookups
      // and then throws ClassCastException.
      return new CardCoponentUserHeaderBinding((LinearLayout) rootView, cardAuthor, cardAuthorAvatar,
          cardAuthorName, cardAuthorPostedIn, cardAuthorPostedTime, cardHeadline, cardTagline);
    }
    // For example, a missing card_tagline leaves id at R.id.card_tagline, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
