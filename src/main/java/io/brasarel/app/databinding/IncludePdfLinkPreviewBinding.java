/*
 * Binds include_pdf_link_preview, a ConstraintLayout with two ImageViews and one TextView.
 * IncludePdfBinding reaches it through its pdfLink field by calling bind on the included view, and
 * inflate is the standalone entry point.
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

public final class IncludePdfLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOpen;

  @NonNull
  public final ImageView iconPdf;

  @NonNull
  public final TextView link;

  private IncludePdfLinkPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconOpen, @NonNull ImageView iconPdf, @NonNull TextView link) {
    this.rootView = rootView;
    this.iconOpen = iconOpen;
    this.iconPdf = iconPdf;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePdfLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePdfLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pdf_link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePdfLinkPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order icon_open, icon_pdf, link. If two views are absent, only the
    // first in that order is reported, because id is overwritten just before each lookup.
    missingId: {
      id = R.id.icon_open;
      ImageView iconOpen = ViewBindings.findChildViewById(rootView, id);
      if (iconOpen == null) {
        break missingId;
      }

      id = R.id.icon_pdf;
      ImageView iconPdf = ViewBindings.findChildViewById(rootView, id);
      if (iconPdf == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // rootView must be the inflated ConstraintLayout itself; any other root type throws
      // ClassCastException here.
      return new IncludePdfLinkPreviewBinding((ConstraintLayout) rootView, iconOpen, iconPdf, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
