/*
 * Binds a small layout in which a LinearLayout holds an icon ImageView and a title TextView.
 * inflate creates it and passes the root to bind, which returns a binding only after finding both
 * views.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ForwardOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forwardOptionIcon;

  @NonNull
  public final TextView forwardOptionTitle;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ForwardOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView forwardOptionIcon, @NonNull TextView forwardOptionTitle) {
    this.rootView = rootView;
    this.forwardOptionIcon = forwardOptionIcon;
    this.forwardOptionTitle = forwardOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to that parent, while false here keeps
    // it unattached until the branch below.
    View root = inflater.inflate(R.layout.forward_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the icon is missing, the title is never searched and the message names
    // forward_option_icon.
    missingId: {
      id = R.id.forward_option_icon;
      ImageView forwardOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardOptionIcon == null) {
        break missingId;
      }

      id = R.id.forward_option_title;
      TextView forwardOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (forwardOptionTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new ForwardOptionBinding((LinearLayout) rootView, forwardOptionIcon,
          forwardOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
