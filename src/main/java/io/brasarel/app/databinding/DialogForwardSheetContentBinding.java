/*
 * Holds typed references to the views of the dialog_forward_sheet_content layout: a label, a top
 * line image, a channels spinner, an included search line and a veiled recycler list under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds every required child by id
 * in a fixed order and builds the binding only when all of them are present.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;

public final class DialogForwardSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LabelSelectSpiner;

  @NonNull
  public final ImageView TopLine;

  @NonNull
  public final AppCompatSpinner channels;

  /**
   * Typed as the nested binding rather than a View, because bind converts the found search view
   * with ViewSearchLineBinding.bind before construction.
   */
  @NonNull
  public final ViewSearchLineBinding search;

  @NonNull
  public final VeilRecyclerFrameView targetsList;

  private DialogForwardSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LabelSelectSpiner, @NonNull ImageView TopLine,
      @NonNull AppCompatSpinner channels, @NonNull ViewSearchLineBinding search,
      @NonNull VeilRecyclerFrameView targetsList) {
    this.rootView = rootView;
    this.LabelSelectSpiner = LabelSelectSpiner;
    this.TopLine = TopLine;
    this.channels = channels;
    this.search = search;
    this.targetsList = targetsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and it makes
    // inflate return the layout's own root instead of parent, which bind needs. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_forward_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardSheetContentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is set before each search, so a break leaves it holding the first missing view, and later
    // views are not looked up. ViewBindings.findChildViewById searches the root's descendants, not
    // the root itself.
    missingId: {
      id = R.id._label_select_spiner;
      TextView LabelSelectSpiner = ViewBindings.findChildViewById(rootView, id);
      if (LabelSelectSpiner == null) {
        break missingId;
      }

      id = R.id._top_line;
      ImageView TopLine = ViewBindings.findChildViewById(rootView, id);
      if (TopLine == null) {
        break missingId;
      }

      id = R.id.channels;
      AppCompatSpinner channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      ViewSearchLineBinding binding_search = ViewSearchLineBinding.bind(search);

      id = R.id.targetsList;
      VeilRecyclerFrameView targetsList = ViewBindings.findChildViewById(rootView, id);
      if (targetsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogForwardSheetContentBinding((ConstraintLayout) rootView, LabelSelectSpiner,
          TopLine, channels, binding_search, targetsList);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
