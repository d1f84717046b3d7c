/*
 * Exposes the hint, icon and text children of a ConstraintLayout root. inflate inflates the layout
 * unattached, attaches it when asked and passes the root to bind. bind resolves the three ids in
 * order and throws on the first absent view; otherwise it returns a holder whose fields never
 * change.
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

import io.brasarel.Nordmann.R;

/**
 * Binds view_label. The layout comes from io.brasarel.app.R, but the child ids come from
 * io.brasarel.Nordmann.R, so both must refer to the same views.
 */
public final class ViewLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelHint;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView labelText;

  private ViewLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelHint,
      @NonNull ImageView labelIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelHint = labelHint;
    this.labelIcon = labelIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named in full because the imported R is a different class; attachToRoot stays
    // false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(io.brasarel.app.R.layout.view_label, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // On a break, id holds the first missing child in the order hint, icon, text; lookups after it
    // are skipped.
    missingId: {
      id = R.id.label_hint;
      TextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewLabelBinding((ConstraintLayout) rootView, labelHint, labelIcon, labelText);
    }
    // Resolved through the root's Resources, which must know this id, or getResourceName throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
