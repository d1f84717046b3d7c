/*
 * Inflates the card_video layout and collects its ten required child views into final fields, with
 * a LinearLayout as the root. Both inflate overloads lead into bind. bind looks up each id in a
 * fixed order and then either builds the binding in one constructor call or throws, naming the
 * first id it could not find. Once built, the fields never change, so callers can keep the binding
 * for as long as the inflated view tree is in use.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

public final class CardVideoBinding implements ViewBinding {
  /**
   * Is the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Is bound like every other view, so the layout must still contain a view with
   * R.id._card_content_barier or bind throws.
   */
  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final LinearLayout cardHeadlineRoot;

  @NonNull
  public final ReactionsView cardReactions;

  @NonNull
  public final TextView cardReadMore;

  @NonNull
  public final ImageView cardShare;

  @NonNull
  public final TextView cardTime;

  @NonNull
  public final TextView cardVideoCaption;

  @NonNull
  public final MediaImage cardVideoImage;

  @NonNull
  public final TextView cardVideoText;

  @NonNull
  public final ImageView imageView3;

  private CardVideoBinding(@NonNull LinearLayout rootView, @NonNull Barrier CardContentBarier,
      @NonNull LinearLayout cardHeadlineRoot, @NonNull ReactionsView cardReactions,
      @NonNull TextView cardReadMore, @NonNull ImageView cardShare, @NonNull TextView cardTime,
      @NonNull TextView cardVideoCaption, @NonNull MediaImage cardVideoImage,
      @NonNull TextView cardVideoText, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardHeadlineRoot = cardHeadlineRoot;
    this.cardReactions = cardReactions;
    this.cardReadMore = cardReadMore;
    this.cardShare = cardShare;
    this.cardTime = cardTime;
    this.cardVideoCaption = cardVideoCaption;
    this.cardVideoImage = cardVideoImage;
    this.cardVideoText = cardVideoText;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // parent, which bind needs; parent only supplies layout params. Attaching is then done by
    // hand, so attachToParent true with a null parent fails with a NullPointerException at
    // parent.addView.
    View root = inflater.inflate(R.layout.card_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the view that was
    // absent; e.g. if cardReactions is missing, the lookups from cardReadMore onward never run and
    // the message names cardReactions.
    missingId: {
      id = R.id._card_content_barier;
      // findChildViewById searches among rootView's descendants and returns null when the id is
      // absent; the result is cast to the local's type, so a view of the wrong class surfaces as a
      // ClassCastException here rather than as a null.
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.cardHeadlineRoot;
      LinearLayout cardHeadlineRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadlineRoot == null) {
        break missingId;
      }

      id = R.id.cardReactions;
      ReactionsView cardReactions = ViewBindings.findChildViewById(rootView, id);
      if (cardReactions == null) {
        break missingId;
      }

      id = R.id.cardReadMore;
      TextView cardReadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardReadMore == null) {
        break missingId;
      }

      id = R.id.cardShare;
      ImageView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardTime;
      TextView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.cardVideoCaption;
      TextView cardVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoCaption == null) {
        break missingId;
      }

      id = R.id.cardVideoImage;
      MediaImage cardVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoImage == null) {
        break missingId;
      }

      id = R.id.cardVideoText;
      TextView cardVideoText = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new CardVideoBinding((LinearLayout) rootView, CardContentBarier, cardHeadlineRoot,
          cardReactions, cardReadMore, cardShare, cardTime, cardVideoCaption, cardVideoImage,
          cardVideoText, imageView3);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, e.g.
    // ending in id/cardTime when that view is absent, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
