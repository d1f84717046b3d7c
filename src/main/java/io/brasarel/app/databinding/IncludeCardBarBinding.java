/*
 * Holds the views of the include_card_bar layout: a divider, a more icon, a SmilesView and the two
 * TextViews tvComments and tvReactions. It is used standalone through inflate and also nested,
 * where IncludeAudioBinding.bind passes its cardActions view straight to bind here. bind checks
 * its five children in order and throws naming the first missing id, so a returned instance has
 * every field set.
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

import com.brasarel.reactions.widget.smile.SmilesView;

import io.brasarel.app.R;

/**
 * Include bar with actions
*/
public final class IncludeCardBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView more;

  @NonNull
  public final SmilesView smilesView;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvReactions;

  private IncludeCardBarBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView more, @NonNull SmilesView smilesView, @NonNull TextView tvComments,
      @NonNull TextView tvReactions) {
    this.rootView = rootView;
    this.divider = divider;
    this.more = more;
    this.smilesView = smilesView;
    this.tvComments = tvComments;
    this.tvReactions = tvReactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.include_card_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the missing view;
      // lookups stop at the first absence.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.smilesView;
      SmilesView smilesView = ViewBindings.findChildViewById(rootView, R.id.smilesView);
      if (smilesView == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, R.id.tvComments);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvReactions;
      TextView tvReactions = ViewBindings.findChildViewById(rootView, R.id.tvReactions);
      if (tvReactions == null) {
        break missingId;
      }

      // This cast is the only type check on the root; when reached from IncludeAudioBinding it
      // applies to the cardActions view.
      return new IncludeCardBarBinding((ConstraintLayout) rootView, divider, more, smilesView,
          tvComments, tvReactions);
    }
    // The message carries the resource name, not the number, so a missing tvReactions is reported
    // by its qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
