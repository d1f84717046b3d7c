/*
 * Wraps the view_richtext layout so callers reach its edit field and four text views as typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves each
 * child once under the given root. It either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The binding keeps no other state.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Instances come only from bind, which returns only after every lookup succeeds, so no field of a
 * built binding is null.
 */
public final class ViewRichtextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText richtextEditText;

  @NonNull
  public final TextView richtextError;

  @NonNull
  public final TextView richtextHelp;

  @NonNull
  public final TextView richtextText;

  @NonNull
  public final TextView richtextTitle;

  private ViewRichtextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText richtextEditText, @NonNull TextView richtextError,
      @NonNull TextView richtextHelp, @NonNull TextView richtextText,
      @NonNull TextView richtextTitle) {
    this.rootView = rootView;
    this.richtextEditText = richtextEditText;
    this.richtextError = richtextError;
    this.richtextHelp = richtextHelp;
    this.richtextText = richtextText;
    this.richtextTitle = richtextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. Attaching afterwards keeps root as the inflated view rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_richtext, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichtextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup jumps past the constructor to the error path, with id still holding the
    // failing id. For example, if only richtextHelp is absent, the message names
    // R.id.richtextHelp.
    missingId: {
      id = R.id.richtextEditText;
      EditText richtextEditText = ViewBindings.findChildViewById(rootView, id);
      if (richtextEditText == null) {
        break missingId;
      }

      id = R.id.richtextError;
      TextView richtextError = ViewBindings.findChildViewById(rootView, id);
      if (richtextError == null) {
        break missingId;
      }

      id = R.id.richtextHelp;
      TextView richtextHelp = ViewBindings.findChildViewById(rootView, id);
      if (richtextHelp == null) {
        break missingId;
      }

      id = R.id.richtextText;
      TextView richtextText = ViewBindings.findChildViewById(rootView, id);
      if (richtextText == null) {
        break missingId;
      }

      id = R.id.richtextTitle;
      TextView richtextTitle = ViewBindings.findChildViewById(rootView, id);
      if (richtextTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewRichtextBinding((ConstraintLayout) rootView, richtextEditText, richtextError,
          richtextHelp, richtextText, richtextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
