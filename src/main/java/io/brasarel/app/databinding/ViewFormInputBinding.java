/*
 * Binds view_form_input, a ConstraintLayout root holding an EditText, a hint TextView and a
 * ToggleButton. bind looks up those three children in order and throws on the first one missing.
 * The fourth field, linearLayout4, is never searched for: it is the root itself, so it and
 * rootView are one object.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewFormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText formInputEdit;

  @NonNull
  public final TextView formInputHint;

  @NonNull
  public final ToggleButton formInputToggle;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  private ViewFormInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText formInputEdit,
      @NonNull TextView formInputHint, @NonNull ToggleButton formInputToggle,
      @NonNull ConstraintLayout linearLayout4) {
    this.rootView = rootView;
    this.formInputEdit = formInputEdit;
    this.formInputHint = formInputHint;
    this.formInputToggle = formInputToggle;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not the parent, as the returned view; attaching happens below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormInputBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is set before each search, so after a break it names the child that was not found.
    missingId: {
      id = R.id.form_input_edit;
      EditText formInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (formInputEdit == null) {
        break missingId;
      }

      id = R.id.form_input_hint;
      TextView formInputHint = ViewBindings.findChildViewById(rootView, id);
      if (formInputHint == null) {
        break missingId;
      }

      id = R.id.form_input_toggle;
      // A view with this id that is not a ToggleButton throws ClassCastException at this
      // assignment.
      ToggleButton formInputToggle = ViewBindings.findChildViewById(rootView, id);
      if (formInputToggle == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, exactly as in the constructor call below, so both
      // fields point at one view.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      return new ViewFormInputBinding((ConstraintLayout) rootView, formInputEdit, formInputHint,
          formInputToggle, linearLayout4);
    }
    // If the toggle is absent, the name ends in id/form_input_toggle, because the two earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
