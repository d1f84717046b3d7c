/*
 * Binds the include_main_header_drop layout, a ConstraintLayout holding two text views for a
 * channel and an organization. inflate creates the tree and passes its root to bind. bind resolves
 * both views by id and wraps them with the root. If either view is absent, it throws a
 * NullPointerException naming the first missing one.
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

public final class IncludeMainHeaderDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderDropChannel;

  @NonNull
  public final TextView tvHeaderDropOrganization;

  private IncludeMainHeaderDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderDropChannel, @NonNull TextView tvHeaderDropOrganization) {
    this.rootView = rootView;
    this.tvHeaderDropChannel = tvHeaderDropChannel;
    this.tvHeaderDropOrganization = tvHeaderDropOrganization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainHeaderDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainHeaderDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from io.brasarel.app, while the view ids below come from io.brasarel.Nordmann;
    // both sets must match the same layout.
    View root = inflater.inflate(io.brasarel.app.R.layout.include_main_header_drop, parent, false);
    // Attaching happens here rather than inside inflate. A true attachToParent therefore needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainHeaderDropBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing id in place for the error message.
    int id;
    missingId: {
      id = R.id.tvHeaderDropChannel;
      TextView tvHeaderDropChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDropChannel == null) {
        break missingId;
      }

      id = R.id.tvHeaderDropOrganization;
      TextView tvHeaderDropOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDropOrganization == null) {
        break missingId;
      }

      // Reached only when both text views were found. The root must be a ConstraintLayout, or the
      // cast fails.
      return new IncludeMainHeaderDropBinding((ConstraintLayout) rootView, tvHeaderDropChannel,
          tvHeaderDropOrganization);
    }
    // For example, a layout missing the organization view breaks with id equal to
    // R.id.tvHeaderDropOrganization, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
