/*
 * Binds the fragment_forward layout, whose root is a CoordinatorLayout, to typed fields for its
 * image, frame, spinner, progress bar, edit text, list and text views. inflate loads the layout
 * unattached and calls bind, which finds nine children by id in field order and throws on the
 * first that is missing. The coordinator field is not looked up: it is the root view itself, so it
 * and getRoot return the same object.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentForwardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView TopLine;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Spinner channelSpinner;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar forwardLoadProgress;

  @NonNull
  public final EditText forwardMessage;

  @NonNull
  public final TextView forwardNoTargets;

  @NonNull
  public final TextView forwardSend;

  @NonNull
  public final RecyclerView targetsList;

  @NonNull
  public final TextView textView4;

  private FragmentForwardBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView TopLine,
      @NonNull FrameLayout bottomSheet, @NonNull Spinner channelSpinner,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar forwardLoadProgress,
      @NonNull EditText forwardMessage, @NonNull TextView forwardNoTargets,
      @NonNull TextView forwardSend, @NonNull RecyclerView targetsList,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.TopLine = TopLine;
    this.bottomSheet = bottomSheet;
    this.channelSpinner = channelSpinner;
    this.coordinator = coordinator;
    this.forwardLoadProgress = forwardLoadProgress;
    this.forwardMessage = forwardMessage;
    this.forwardNoTargets = forwardNoTargets;
    this.forwardSend = forwardSend;
    this.targetsList = targetsList;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to inflate, the result is the layout root, not parent. The later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so each view may be nested at any depth but cannot be the root.
      id = R.id._top_line;
      ImageView TopLine = ViewBindings.findChildViewById(rootView, id);
      if (TopLine == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.channelSpinner;
      Spinner channelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (channelSpinner == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type fails with
      // ClassCastException even if a later view is also missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.forwardLoadProgress;
      ProgressBar forwardLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (forwardLoadProgress == null) {
        break missingId;
      }

      id = R.id.forwardMessage;
      EditText forwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (forwardMessage == null) {
        break missingId;
      }

      id = R.id.forwardNoTargets;
      TextView forwardNoTargets = ViewBindings.findChildViewById(rootView, id);
      if (forwardNoTargets == null) {
        break missingId;
      }

      id = R.id.forwardSend;
      TextView forwardSend = ViewBindings.findChildViewById(rootView, id);
      if (forwardSend == null) {
        break missingId;
      }

      id = R.id.targetsList;
      RecyclerView targetsList = ViewBindings.findChildViewById(rootView, id);
      if (targetsList == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // All checks above passed, so every argument is non-null, as the field annotations state.
      return new FragmentForwardBinding((CoordinatorLayout) rootView, TopLine, bottomSheet,
          channelSpinner, coordinator, forwardLoadProgress, forwardMessage, forwardNoTargets,
          forwardSend, targetsList, textView4);
    }
    // This line is reached only through break, with id holding the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
