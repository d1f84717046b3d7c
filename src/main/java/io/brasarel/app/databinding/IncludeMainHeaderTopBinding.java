/*
 * Binds the include_main_header_top layout, which holds an arrow image, a channel text and an
 * organization text. inflate builds the tree and passes the root to bind. bind resolves the three
 * views in order and wraps them with the root. The first view it cannot find raises a
 * NullPointerException carrying its resource name.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

public final class IncludeMainHeaderTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderTopArrow;

  @NonNull
  public final TextView tvHeaderTopChannel;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvHeaderTopOrganization;

  private IncludeMainHeaderTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderTopArrow, @NonNull TextView tvHeaderTopChannel,
      @NonNull AppCompatTextView tvHeaderTopOrganization) {
    this.rootView = rootView;
    this.ivHeaderTopArrow = ivHeaderTopArrow;
    this.tvHeaderTopChannel = tvHeaderTopChannel;
    this.tvHeaderTopOrganization = tvHeaderTopOrganization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(io.brasarel.app.R.layout.include_main_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainHeaderTopBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the error path can report the one that failed.
    int id;
    missingId: {
      // The view ids are read from io.brasarel.Nordmann resources, while the layout id comes from
      // io.brasarel.app.
      id = R.id.ivHeaderTopArrow;
      ImageView ivHeaderTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTopArrow == null) {
        break missingId;
      }

      id = R.id.tvHeaderTopChannel;
      TextView tvHeaderTopChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTopChannel == null) {
        break missingId;
      }

      id = R.id.tvHeaderTopOrganization;
      // If the view with this id is a plain TextView, the assignment throws ClassCastException
      // instead of the missing-view exception.
      AppCompatTextView tvHeaderTopOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTopOrganization == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a ConstraintLayout root.
      return new IncludeMainHeaderTopBinding((ConstraintLayout) rootView, ivHeaderTopArrow,
          tvHeaderTopChannel, tvHeaderTopOrganization);
    }
    // For example, a missing arrow stops at the first lookup, and the message names
    // R.id.ivHeaderTopArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
