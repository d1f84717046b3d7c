/*
 * Binds the dialog_message_actions_options layout, a CardView holding four text views for copy
 * message, copy source, delete message and report abuse. It can be inflated on its own, or bound
 * to an included view by DialogMessageActionsBinding, which passes the found options view to bind.
 * bind requires all four children and throws a NullPointerException naming the first one missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogMessageActionsOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copyMessage;

  @NonNull
  public final TextView copySource;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final TextView reportAbuse;

  private DialogMessageActionsOptionsBinding(@NonNull CardView rootView,
      @NonNull TextView copyMessage, @NonNull TextView copySource, @NonNull TextView deleteMessage,
      @NonNull TextView reportAbuse) {
    this.rootView = rootView;
    this.copyMessage = copyMessage;
    this.copySource = copySource;
    this.deleteMessage = deleteMessage;
    this.reportAbuse = reportAbuse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageActionsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageActionsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the CardView root, not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_actions_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageActionsOptionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is set before each search, so after a break it holds the first missing view in the order
    // copy, source, delete, report.
    missingId: {
      id = R.id.copy_message;
      TextView copyMessage = ViewBindings.findChildViewById(rootView, id);
      if (copyMessage == null) {
        break missingId;
      }

      id = R.id.copy_source;
      TextView copySource = ViewBindings.findChildViewById(rootView, id);
      if (copySource == null) {
        break missingId;
      }

      id = R.id.delete_message;
      TextView deleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.report_abuse;
      TextView reportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (reportAbuse == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. When bound from DialogMessageActionsBinding,
      // that root is the included options view.
      return new DialogMessageActionsOptionsBinding((CardView) rootView, copyMessage, copySource,
          deleteMessage, reportAbuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
