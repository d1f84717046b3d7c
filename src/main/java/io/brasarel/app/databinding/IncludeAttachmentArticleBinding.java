/*
 * Binds the include_attachment_article layout, whose root is a ConstraintLayout, to typed fields
 * for its description, preview, source and title children. The root is exposed twice, through
 * getRoot and the attachment field, because bind casts the same view for both. inflate funnels
 * into bind, which looks the children up in order and throws naming the first absent ID.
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

import io.brasarel.app.R;

public final class IncludeAttachmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no child lookup is made for it, so it can never be the view reported
   * as absent.
   */
  @NonNull
  public final ConstraintLayout attachment;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private IncludeAttachmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachment, @NonNull TextView description,
      @NonNull ImageView preview, @NonNull TextView source, @NonNull TextView title) {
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
  public static IncludeAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back; addView attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_attachment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout attachment = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      // Each failed lookup breaks out with id still naming that view, e.g. R.id.description here.
      if (description == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // title is resolved through io.brasarel.sdk.R.
      id = io.brasarel.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeAttachmentArticleBinding((ConstraintLayout) rootView, attachment, description,
          preview, source, title);
    }
    // Reached only through a break; the ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
