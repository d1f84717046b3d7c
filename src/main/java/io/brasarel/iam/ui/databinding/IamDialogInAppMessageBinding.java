/*
 * Holds typed references to the in-app message dialog layout: the ConstraintLayout root and ten
 * children, made up of two Barriers, three ImageViews, two Buttons, a CardView and two TextViews.
 * inflate creates the layout unattached, adds it to the parent only on request, and binds the new
 * root. bind looks up each child by id in declaration order and returns the holder once all ten
 * are found. The first id not found stops the search and is reported by resource name in a
 * NullPointerException. A root that is not a ConstraintLayout fails with ClassCastException
 * instead.
 */
package io.brasarel.iam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.iam.ui.R;

public final class IamDialogInAppMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed by the views it references. It is still looked
   * up like any child, so the layout must give it this id or bind throws.
   */
  @NonNull
  public final Barrier barrierButtons;

  /**
   * Typed as ImageView, not Button, so code setting text or button styling on it will not compile
   * against this field.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private IamDialogInAppMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull ImageView btnCancel, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull CardView card, @NonNull ImageView image,
      @NonNull Barrier imageBarrier, @NonNull ImageView logo, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.btnCancel = btnCancel;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.card = card;
    this.image = image;
    this.imageBarrier = imageBarrier;
    this.logo = logo;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IamDialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IamDialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.iam_dialog_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IamDialogInAppMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The ten lookups run in field order, from barrier_buttons to title. Each failure breaks out
    // with id still set, so a layout missing both card and logo reports only card.
    missingId: {
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_barrier;
      Barrier imageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new IamDialogInAppMessageBinding((ConstraintLayout) rootView, barrierButtons, btnCancel,
          btnPrimary, btnSecondary, card, image, imageBarrier, logo, message, title);
    }
    // For example, if title alone is missing, id holds R.id.title here and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
