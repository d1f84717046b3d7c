/*
 * Inflates the dialog_edit_profile_field layout and binds its editing views: an auto-complete text
 * field inside a TextInputLayout, title, description, cancel and done TextViews, and an inner
 * ConstraintLayout. bind checks each required id in order and throws a NullPointerException naming
 * the first one that is absent. The root is bound twice, as rootView and as clRoot, and both
 * fields refer to the same object.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.brasarel.app.R;

public final class DialogEditProfileFieldBinding implements ViewBinding {
  /**
   * Same object as clRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns it the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatAutoCompleteTextView etText;

  @NonNull
  public final TextInputLayout tiText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private DialogEditProfileFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatAutoCompleteTextView etText, @NonNull TextInputLayout tiText,
      @NonNull TextView tvCancel, @NonNull TextView tvDescription, @NonNull TextView tvDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.constraintLayout2 = constraintLayout2;
    this.etText = etText;
    this.tiText = tiText;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, and parent, if given, only
    // sets its layout params; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_edit_profile_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // constraintLayout2 uses io.brasarel.app.R while the later ids come from io.brasarel.Nordmann.R;
      // both must match the ids in the layout.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // etText is typed as AppCompatAutoCompleteTextView, so the view under this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      id = io.brasarel.Nordmann.R.id.etText;
      AppCompatAutoCompleteTextView etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tiText;
      TextInputLayout tiText = ViewBindings.findChildViewById(rootView, id);
      if (tiText == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast repeats the one made for clRoot and cannot fail at this point, since the
      // first would already have thrown.
      return new DialogEditProfileFieldBinding((ConstraintLayout) rootView, clRoot,
          constraintLayout2, etText, tiText, tvCancel, tvDescription, tvDone, tvTitle);
    }
    // id holds the last id assigned before the break; e.g. if tvDone is absent, tvTitle is never
    // searched and the message names tvDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
