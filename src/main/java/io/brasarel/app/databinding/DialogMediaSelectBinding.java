/*
 * Binds the dialog_media_select layout's ConstraintLayout root to a separator view, a title, a
 * cancel text and a RecyclerView list. inflate produces the root and passes it to bind. bind
 * requires all four children and throws a NullPointerException naming the first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogMediaSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind. The other fields fail
   * with ClassCastException if their view has the wrong class.
   */
  @NonNull
  public final View Separator;

  @NonNull
  public final TextView dialogMediaSelectCancel;

  @NonNull
  public final RecyclerView dialogMediaSelectList;

  @NonNull
  public final TextView dialogMediaSelectTitle;

  private DialogMediaSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View Separator,
      @NonNull TextView dialogMediaSelectCancel, @NonNull RecyclerView dialogMediaSelectList,
      @NonNull TextView dialogMediaSelectTitle) {
    this.rootView = rootView;
    this.Separator = Separator;
    this.dialogMediaSelectCancel = dialogMediaSelectCancel;
    this.dialogMediaSelectList = dialogMediaSelectList;
    this.dialogMediaSelectTitle = dialogMediaSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value the layout root for bind, while parent still
    // supplies layout parameters. When attaching, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaSelectBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The checks run in the order separator, cancel, list, title. With both the separator and the
    // title absent, the exception names only the separator's id, because id is overwritten before
    // each search and the first failure breaks out.
    missingId: {
      id = R.id._separator;
      View Separator = ViewBindings.findChildViewById(rootView, id);
      if (Separator == null) {
        break missingId;
      }

      id = R.id.dialog_media_select_cancel;
      TextView dialogMediaSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediaSelectCancel == null) {
        break missingId;
      }

      id = R.id.dialog_media_select_list;
      RecyclerView dialogMediaSelectList = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediaSelectList == null) {
        break missingId;
      }

      id = R.id.dialog_media_select_title;
      TextView dialogMediaSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediaSelectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or passed root is not a
      // ConstraintLayout.
      return new DialogMediaSelectBinding((ConstraintLayout) rootView, Separator,
          dialogMediaSelectCancel, dialogMediaSelectList, dialogMediaSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
