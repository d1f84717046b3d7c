/*
 * Binds the divider row that heads a section of forward entries: a ConstraintLayout root with one
 * required TextView stored in forwardName. inflate inflates the app's divider layout and hands the
 * root to bind. bind finds the text view and returns the binding, or throws a NullPointerException
 * naming the ID if it is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * A divider heading a section of forward entries
 *
 */
public final class ItemForwardDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The marker text of the divider section
   */
  @NonNull
  public final TextView forwardName;

  private ItemForwardDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forwardName) {
    this.rootView = rootView;
    this.forwardName = forwardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters, but added only when attachToParent is
    // true; a true flag with a null parent fails in addView.
    View root = inflater.inflate(io.brasarel.app.R.layout.item_forward_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is shared by name with the chat and story rows, but here it resolves through
      // io.brasarel.Nordmann.R.
      id = R.id.forwardName;
      TextView forwardName = ViewBindings.findChildViewById(rootView, id);
      if (forwardName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws.
      return new ItemForwardDividerBinding((ConstraintLayout) rootView, forwardName);
    }
    // id still holds the forwardName ID here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
