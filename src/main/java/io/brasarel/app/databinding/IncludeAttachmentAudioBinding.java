/*
 * Turns the include_attachment_audio layout, rooted at a ConstraintLayout, into an object with
 * typed fields for its description, preview, source and title views; preview is an
 * AspectRatioImageView rather than a plain ImageView. Both inflate overloads end in bind, which
 * also accepts a root inflated elsewhere. bind resolves the children in a set order and throws for
 * the first absent one, so no field is ever null.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.uimessages.custom.AspectRatioImageView;
import io.brasarel.app.R;

public final class IncludeAttachmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout attachment;

  @NonNull
  public final TextView description;

  @NonNull
  public final AspectRatioImageView preview;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private IncludeAttachmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachment, @NonNull TextView description,
      @NonNull AspectRatioImageView preview, @NonNull TextView source, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.description = description;
    this.preview = preview;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call yields the layout root; attachToParent true then adds it
    // to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.include_attachment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout attachment = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.preview;
      // The generic lookup returns the type it is assigned to, so a view with this ID of another
      // class fails with ClassCastException rather than reaching the null check.
      AspectRatioImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // title's ID comes from io.brasarel.sdk.R; the other children here use this app's R.
      id = io.brasarel.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeAttachmentAudioBinding((ConstraintLayout) rootView, attachment, description,
          preview, source, title);
    }
    // id names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
