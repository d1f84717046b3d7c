/*
 * Holds typed references to the message-input layout's ConstraintLayout root and its two
 * FrameLayout children. inflate creates the layout, attaches it to a parent only on request, and
 * passes the new root to bind. bind resolves both frames by id, or throws naming the first one
 * missing.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

public final class ViewMessageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAttach;

  @NonNull
  public final FrameLayout flSend;

  private ViewMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAttach, @NonNull FrameLayout flSend) {
    this.rootView = rootView;
    this.flAttach = flAttach;
    this.flSend = flSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // throws.
    View root = inflater.inflate(R.layout.view_message_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The lookups run as fl_attach then fl_send. A missing fl_attach ends the block before fl_send
    // is tried, so the error names fl_attach even if both are absent.
    missingId: {
      id = R.id.fl_attach;
      FrameLayout flAttach = ViewBindings.findChildViewById(rootView, id);
      if (flAttach == null) {
        break missingId;
      }

      id = R.id.fl_send;
      FrameLayout flSend = ViewBindings.findChildViewById(rootView, id);
      if (flSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and that check
      // happens only after both children are found.
      return new ViewMessageInputBinding((ConstraintLayout) rootView, flAttach, flSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
