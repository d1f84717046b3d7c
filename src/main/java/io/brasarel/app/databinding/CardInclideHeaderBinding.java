/*
 * Wraps the card_inclide_header layout in an object that holds typed references to its image view
 * and five text views, and requires the root to be a ConstraintLayout. Both inflate overloads end
 * in bind. bind looks up six child ids in a fixed order and stops at the first one that is absent,
 * throwing NullPointerException with that id's resource name. The root is cast and the holder
 * built only when all six views are found.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class CardInclideHeaderBinding implements ViewBinding {
  /**
   * The same view bind received, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardAuthorIcon;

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

  private CardInclideHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardAuthorIcon, @NonNull TextView cardAuthorName,
      @NonNull TextView cardAuthorPostedIn, @NonNull TextView cardAuthorPostedTime,
      @NonNull TextView cardHeadline, @NonNull TextView cardTagline) {
    this.rootView = rootView;
    this.cardAuthorIcon = cardAuthorIcon;
    this.cardAuthorName = cardAuthorName;
    this.cardAuthorPostedIn = cardAuthorPostedIn;
    this.cardAuthorPostedTime = cardAuthorPostedTime;
    this.cardHeadline = cardHeadline;
    this.cardTagline = cardTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInclideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws
   * NullPointerException.
   */
  @NonNull
  public static CardInclideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params; attaching
    // happens below, before bind runs.
    View root = inflater.inflate(R.layout.card_inclide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInclideHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // The label and the later String share a name without clashing, because Java keeps labels and
    // variables apart; every break lands after the block with id holding the failed lookup.
    missingId: {
      id = R.id.cardAuthorIcon;
      ImageView cardAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorIcon == null) {
        break missingId;
      }

      id = R.id.cardAuthorName;
      TextView cardAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorName == null) {
        break missingId;
      }

      id = R.id.cardAuthorPostedIn;
      TextView cardAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.cardAuthorPostedTime;
      TextView cardAuthorPostedTime = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedTime == null) {
        break missingId;
      }

      id = R.id.cardHeadline;
      TextView cardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadline == null) {
        break missingId;
      }

      id = R.id.cardTagline;
      TextView cardTagline = ViewBindings.findChildViewById(rootView, id);
      if (cardTagline == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CardInclideHeaderBinding((ConstraintLayout) rootView, cardAuthorIcon,
          cardAuthorName, cardAuthorPostedIn, cardAuthorPostedTime, cardHeadline, cardTagline);
    }
    // For example, if the icon and name are found but cardAuthorPostedIn is not, id was last set
    // to R.id.cardAuthorPostedIn, so the message ends with id/cardAuthorPostedIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
