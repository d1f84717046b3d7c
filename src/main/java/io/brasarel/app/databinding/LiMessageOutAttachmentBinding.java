/*
 * Gives typed access to an outgoing message row with an attachment, under a LinearLayout root:
 * text, a container frame, reactions as a nested binding, publish time and a status icon. bind
 * checks the five ids in that order and throws for the first one not found, so a returned holder
 * has every field set.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Binding for R.layout.li_message_out_attachment.
 */
public final class LiMessageOutAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IncludeMessageSmilesBinding reactions;

  @NonNull
  public final TextView published;

  /**
   * bind looks up the status icon last, so it is reported missing only when every other view
   * exists.
   */
  @NonNull
  public final ImageView status;

  private LiMessageOutAttachmentBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull FrameLayout container, @NonNull IncludeMessageSmilesBinding reactions, @NonNull TextView published, @NonNull ImageView status) {
    this.rootView = rootView;
    this.text = text;
    this.container = container;
    this.reactions = reactions;
    this.published = published;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMessageOutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMessageOutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root; adding the root to it waits on
    // attachToParent.
    View root = inflater.inflate(R.layout.li_message_out_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMessageOutAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.reactions;
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      // The holder stores this nested binding, not the view that was found.
      IncludeMessageSmilesBinding binding_reactions = IncludeMessageSmilesBinding.bind(reactions);

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout.
      return new LiMessageOutAttachmentBinding((LinearLayout) rootView, text, container, binding_reactions, published, status);
    }
    // Example: with status absent, four lookups succeed, id stays at R.id.status, and the message
    // ends in package:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
