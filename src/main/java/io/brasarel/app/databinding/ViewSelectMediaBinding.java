/*
 * Wraps the view_select_media layout, exposing its three images, two text views and a plain frame
 * view as typed fields. inflate creates the layout and hands the root to bind. bind looks up the
 * six children in a fixed order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id.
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

/**
 * Built only through bind, so every public field refers to a view found under the root, and none
 * is null.
 */
public final class ViewSelectMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaselectDeleteIcon;

  @NonNull
  public final ImageView mediaselectFrameEmptyIcon;

  @NonNull
  public final TextView mediaselectFrameEmptyText;

  @NonNull
  public final ImageView mediaselectImage;

  /**
   * Typed as plain View, so callers get only View methods on the frame without casting.
   */
  @NonNull
  public final View mediaselectImageFrame;

  @NonNull
  public final TextView mediaselectTitle;

  private ViewSelectMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaselectDeleteIcon, @NonNull ImageView mediaselectFrameEmptyIcon,
      @NonNull TextView mediaselectFrameEmptyText, @NonNull ImageView mediaselectImage,
      @NonNull View mediaselectImageFrame, @NonNull TextView mediaselectTitle) {
    this.rootView = rootView;
    this.mediaselectDeleteIcon = mediaselectDeleteIcon;
    this.mediaselectFrameEmptyIcon = mediaselectFrameEmptyIcon;
    this.mediaselectFrameEmptyText = mediaselectFrameEmptyText;
    this.mediaselectImage = mediaselectImage;
    this.mediaselectImageFrame = mediaselectImageFrame;
    this.mediaselectTitle = mediaselectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, so the returned root is
    // always the inflated view.
    View root = inflater.inflate(R.layout.view_select_media, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run as delete icon, empty icon, empty text, image, image frame, title. The first
    // null breaks out with id set to that child, so if the image and the title are both missing,
    // only the image's id is reported.
    missingId: {
      id = R.id.mediaselect_delete_icon;
      ImageView mediaselectDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaselectDeleteIcon == null) {
        break missingId;
      }

      id = R.id.mediaselect_frame_empty_icon;
      ImageView mediaselectFrameEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaselectFrameEmptyIcon == null) {
        break missingId;
      }

      id = R.id.mediaselect_frame_empty_text;
      TextView mediaselectFrameEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (mediaselectFrameEmptyText == null) {
        break missingId;
      }

      id = R.id.mediaselect_image;
      ImageView mediaselectImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaselectImage == null) {
        break missingId;
      }

      // Because the target type is View, any widget carrying this id satisfies the lookup.
      id = R.id.mediaselect_image_frame;
      View mediaselectImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaselectImageFrame == null) {
        break missingId;
      }

      id = R.id.mediaselect_title;
      TextView mediaselectTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaselectTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSelectMediaBinding((ConstraintLayout) rootView, mediaselectDeleteIcon,
          mediaselectFrameEmptyIcon, mediaselectFrameEmptyText, mediaselectImage,
          mediaselectImageFrame, mediaselectTitle);
    }
    // The numeric id is turned into its resource name so the message identifies which layout child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
