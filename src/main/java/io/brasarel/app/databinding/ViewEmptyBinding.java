/*
 * Holds typed references to the three children of view_empty, laid out under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks up each child by id and throws on the first
 * one it cannot find; otherwise it builds a holder whose fields never change, and the private
 * constructor makes bind the only way to get one.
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

import io.brasarel.sdk.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewTitle;

  private ViewEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyViewDescription, @NonNull ImageView emptyViewIcon,
      @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached, and the layout_ attributes of its XML do
    // not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which is
    // what bind needs; a non-null parent only supplies layout params.
    View root = inflater.inflate(io.brasarel.app.R.layout.view_empty, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup jumps past the return with id still set; if both the icon and the title
    // are absent, only the icon's id is reported.
    missingId: {
      // This id comes from io.brasarel.sdk.R while the layout and the other ids come from
      // io.brasarel.app.R.
      id = R.id.emptyViewDescription;
      TextView emptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.emptyViewIcon;
      ImageView emptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.emptyViewTitle;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // The cast assumes bind was given a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewEmptyBinding((ConstraintLayout) rootView, emptyViewDescription, emptyViewIcon,
          emptyViewTitle);
    }
    // Turns the int id into text of the form package:type/entry, so the message says which child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
