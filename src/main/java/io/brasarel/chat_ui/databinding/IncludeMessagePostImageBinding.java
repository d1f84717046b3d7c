/*
 * Wraps the include_message_post_image layout: a CardView root with one ImageView, imPostPreview.
 * inflate builds the tree and calls bind. bind returns a binding only if that ImageView is found,
 * and otherwise throws a NullPointerException with its resource name.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

public final class IncludeMessagePostImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imPostPreview;

  private IncludeMessagePostImageBinding(@NonNull CardView rootView,
      @NonNull ImageView imPostPreview) {
    this.rootView = rootView;
    this.imPostPreview = imPostPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessagePostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessagePostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_message_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessagePostImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure here always reports imPostPreview.
    missingId: {
      id = R.id.imPostPreview;
      ImageView imPostPreview = ViewBindings.findChildViewById(rootView, id);
      if (imPostPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new IncludeMessagePostImageBinding((CardView) rootView, imPostPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
