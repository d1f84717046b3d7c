/*
 * Binds a card layout holding one image view to typed fields, giving callers the card root and
 * that image. Inflation through either overload ends in bind, which finds the image among the
 * root's descendants.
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

public final class IncludeMessagePostVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imPostVideo;

  private IncludeMessagePostVideoBinding(@NonNull CardView rootView,
      @NonNull ImageView imPostVideo) {
    this.rootView = rootView;
    this.imPostVideo = imPostVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessagePostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessagePostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later lets the parent shape the root's layout parameters;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_message_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessagePostVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imPostVideo;
      // A null result means no child under the root has this ID, which sends control to the
      // exception after the block.
      ImageView imPostVideo = ViewBindings.findChildViewById(rootView, id);
      if (imPostVideo == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new IncludeMessagePostVideoBinding((CardView) rootView, imPostVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
