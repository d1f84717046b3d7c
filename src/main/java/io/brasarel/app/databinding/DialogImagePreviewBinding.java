/*
 * Binds the dialog_image_preview layout, whose root is a MotionLayout, to typed fields for a
 * preview container, caption, headline, text, scrollable content, default and scalable images, an
 * expand image and a toolbar. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id, stops at the first one missing and reports it in a
 * NullPointerException. When every view is found, one instance holds them all.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.brasarel.app.R;

public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout PreviewContainer;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root instead of searching
   * for it, so motionRoot and getRoot() return one MotionLayout.
   */
  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final TextView previewCaption;

  @NonNull
  public final ScrollView previewContent;

  @NonNull
  public final ImageView previewDefaultImage;

  @NonNull
  public final ImageView previewExpand;

  @NonNull
  public final TextView previewHeadline;

  /**
   * The subscaleview image view, bound next to the plain previewDefaultImage ImageView; bind
   * requires both to exist in the layout.
   */
  @NonNull
  public final SubsamplingScaleImageView previewScalableImage;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final Toolbar toolbar;

  private DialogImagePreviewBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout PreviewContainer, @NonNull MotionLayout motionRoot,
      @NonNull TextView previewCaption, @NonNull ScrollView previewContent,
      @NonNull ImageView previewDefaultImage, @NonNull ImageView previewExpand,
      @NonNull TextView previewHeadline,
      @NonNull SubsamplingScaleImageView previewScalableImage, @NonNull TextView previewText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.PreviewContainer = PreviewContainer;
    this.motionRoot = motionRoot;
    this.previewCaption = previewCaption;
    this.previewContent = previewContent;
    this.previewDefaultImage = previewDefaultImage;
    this.previewExpand = previewExpand;
    this.previewHeadline = previewHeadline;
    this.previewScalableImage = previewScalableImage;
    this.previewText = previewText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters while inflate still
    // returns the layout root that bind expects. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Every lookup first stores its id, so after a break id names the first missing view in this
    // order. Views after it are never searched.
    missingId: {
      id = R.id._previewContainer;
      FrameLayout PreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (PreviewContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a MotionLayout throws ClassCastException here, before any
      // later view is checked.
      MotionLayout motionRoot = (MotionLayout) rootView;

      id = R.id.previewCaption;
      TextView previewCaption = ViewBindings.findChildViewById(rootView, id);
      if (previewCaption == null) {
        break missingId;
      }

      id = R.id.previewContent;
      ScrollView previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.previewDefaultImage;
      ImageView previewDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (previewDefaultImage == null) {
        break missingId;
      }

      id = R.id.previewExpand;
      ImageView previewExpand = ViewBindings.findChildViewById(rootView, id);
      if (previewExpand == null) {
        break missingId;
      }

      id = R.id.previewHeadline;
      TextView previewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (previewHeadline == null) {
        break missingId;
      }

      id = R.id.previewScalableImage;
      SubsamplingScaleImageView previewScalableImage = ViewBindings.findChildViewById(rootView, id);
      if (previewScalableImage == null) {
        break missingId;
      }

      id = R.id.previewText;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // This id is read from io.brasarel.Nordmann.R, not from this package's R, so the layout's
      // toolbar must carry that numeric value for the lookup to match.
      id = io.brasarel.Nordmann.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogImagePreviewBinding((MotionLayout) rootView, PreviewContainer, motionRoot,
          previewCaption, previewContent, previewDefaultImage, previewExpand, previewHeadline,
          previewScalableImage, previewText, toolbar);
    }
    // Converts the stored numeric id to its resource name so the exception tells which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
