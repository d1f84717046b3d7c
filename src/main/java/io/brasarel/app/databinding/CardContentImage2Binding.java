/*
 * Binds the card_content_image2 layout to typed fields for a card with a preview image and several
 * text views. An inflate overload creates the tree, then bind looks up seven required children by
 * id in a fixed order and throws on the first one that is absent. Only a complete set reaches the
 * private constructor. The root must be a ConstraintLayout and doubles as cardImage.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class CardContentImage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final ImageView imPreview;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvText;

  /**
   * Reached only from bind once every lookup has found its view; rootView and cardImage are the
   * same object.
   */
  private CardContentImage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull ConstraintLayout cardImage,
      @NonNull ImageView imPreview, @NonNull TextView tvCaption, @NonNull TextView tvCopyright,
      @NonNull TextView tvPosted, @NonNull TextView tvReadMore, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.cardImage = cardImage;
    this.imPreview = imPreview;
    this.tvCaption = tvCaption;
    this.tvCopyright = tvCopyright;
    this.tvPosted = tvPosted;
    this.tvReadMore = tvReadMore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when asked, it is added below, which needs a non-null
    // parent. Passing parent here still gives the root layout params suited to that container.
    View root = inflater.inflate(R.layout.card_content_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentImage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id._card_content_barier;
      // A null means no child has the barrier id, and the break skips every lookup after this one.
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      // No lookup is made here: the root is reused as cardImage, and a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      ConstraintLayout cardImage = (ConstraintLayout) rootView;

      id = R.id.imPreview;
      ImageView imPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPreview == null) {
        break missingId;
      }

      // tvCaption, tvCopyright and tvText take their ids from io.brasarel.Nordmann.R, not
      // io.brasarel.app.R.
      id = io.brasarel.Nordmann.R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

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

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CardContentImage2Binding((ConstraintLayout) rootView, CardContentBarier, cardImage,
          imPreview, tvCaption, tvCopyright, tvPosted, tvReadMore, tvText);
    }
    // id still holds the first id that returned null. If, say, tvPosted is the first view absent,
    // the message carries the full resource name of R.id.tvPosted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
