/*
 * Wraps an inflated list_item_message_text_out tree with a ConstraintLayout root and finds five
 * children: a guideline, a status image, the message text, its RelativeLayout container and a
 * timestamp. Unlike ListItemMessageTextInBinding, it has no avatar or author view and adds
 * imMessageStatus. Both inflate methods end in bind, which finds each child once and throws an
 * exception naming the first one missing.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

/**
 * The ListItemMessageTextOutBinding class is responsible for binding the views of the
 * list_item_message_text_out layout.
 *
 */
public final class ListItemMessageTextOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imMessageStatus;

  @NonNull
  public final TextView tvMessageText;

  /**
   * Typed as RelativeLayout here, but the field with this name is a FrameLayout in
   * ListItemMessageTextInBinding. Code shared between the two bindings can therefore treat it only
   * as a ViewGroup.
   */
  @NonNull
  public final RelativeLayout tvMessageTextContainer;

  @NonNull
  public final TextView tvMessageTimestamp;

  private ListItemMessageTextOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView imMessageStatus,
      @NonNull TextView tvMessageText, @NonNull RelativeLayout tvMessageTextContainer,
      @NonNull TextView tvMessageTimestamp) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imMessageStatus = imMessageStatus;
    this.tvMessageText = tvMessageText;
    this.tvMessageTextContainer = tvMessageTextContainer;
    this.tvMessageTimestamp = tvMessageTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageTextOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageTextOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same order as the other bindings: the parent only sets layout params, and asking to attach
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_message_text_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageTextOutBinding bind(@NonNull View rootView) {
    int id;
    // Search order is guideline3, imMessageStatus, tvMessageText, tvMessageTextContainer,
    // tvMessageTimestamp. For example, if only the timestamp is missing, four lookups succeed and
    // id ends as R.id.tvMessageTimestamp.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imMessageStatus;
      ImageView imMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imMessageStatus == null) {
        break missingId;
      }

      id = R.id.tvMessageText;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tvMessageTextContainer;
      RelativeLayout tvMessageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTextContainer == null) {
        break missingId;
      }

      id = R.id.tvMessageTimestamp;
      TextView tvMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimestamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemMessageTextOutBinding((ConstraintLayout) rootView, guideline3,
          imMessageStatus, tvMessageText, tvMessageTextContainer, tvMessageTimestamp);
    }
    // Converts the numeric id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
