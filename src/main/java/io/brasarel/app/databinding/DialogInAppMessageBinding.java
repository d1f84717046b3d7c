/*
 * Binds the dialog_in_app_message layout under a ConstraintLayout root to typed fields: two
 * barriers, a cancel image, primary and secondary buttons, a card, an image, a logo, a message and
 * a title. inflate produces the root and hands it to bind. bind checks ten required children in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id. The ids are read from three R classes, and the search matches only the numeric value
 * each lookup reads.
 */
package io.brasarel.app.databinding;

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

import io.brasarel.app.R;

public final class DialogInAppMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is still a View with an id, so bind finds and
   * requires it like any other child.
   */
  @NonNull
  public final Barrier barrierButtons;

  /**
   * An ImageView, unlike btnPrimary and btnSecondary, which are Buttons. A view of another class
   * with this id makes the typed assignment in bind throw ClassCastException.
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

  private DialogInAppMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than parent.
    // It then attaches by hand only when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is assigned before each search, so breaking out leaves it naming the first absent view.
    // For example, if both logo and title are missing, only logo's id is reported.
    missingId: {
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      // This lookup and the next read io.brasarel.Nordmann.R, card does too, while btnSecondary,
      // image_barrier and logo read this package's R.
      id = io.brasarel.Nordmann.R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // image, message and title take their ids from io.brasarel.sdk.R.
      id = io.brasarel.sdk.R.id.image;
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

      id = io.brasarel.sdk.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = io.brasarel.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogInAppMessageBinding((ConstraintLayout) rootView, barrierButtons, btnCancel,
          btnPrimary, btnSecondary, card, image, imageBarrier, logo, message, title);
    }
    // Resource name of the missing id, used to build the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
