/*
 * Binds view_pdf_viewer, whose contents are inflated straight into a caller's parent rather than
 * under a root of their own. The only inflate overload requires a parent, inflates into it and
 * binds against that parent, so getRoot returns the parent. bind then finds the error text, the
 * progress bar and the PDFView in order, throwing on the first one absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import io.brasarel.app.R;

public final class ViewPdfViewerBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, since it is whatever container was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView pdfViewerError;

  @NonNull
  public final ContentLoadingProgressBar pdfViewerProgress;

  @NonNull
  public final PDFView pdfViewerRender;

  private ViewPdfViewerBinding(@NonNull View rootView, @NonNull TextView pdfViewerError,
      @NonNull ContentLoadingProgressBar pdfViewerProgress, @NonNull PDFView pdfViewerRender) {
    this.rootView = rootView;
    this.pdfViewerError = pdfViewerError;
    this.pdfViewerProgress = pdfViewerProgress;
    this.pdfViewerRender = pdfViewerRender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null, so a null parent fails here with the message
    // "parent" rather than somewhere inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the contents, so they become the parent's children and bind
    // finds them by searching the parent.
    inflater.inflate(R.layout.view_pdf_viewer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPdfViewerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.pdf_viewer_error;
      TextView pdfViewerError = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerError == null) {
        break missingId;
      }

      id = R.id.pdf_viewer_progress;
      ContentLoadingProgressBar pdfViewerProgress = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerProgress == null) {
        break missingId;
      }

      id = R.id.pdf_viewer_render;
      // A view with this id that is not a PDFView throws ClassCastException at this assignment.
      PDFView pdfViewerRender = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerRender == null) {
        break missingId;
      }

      // No cast is needed: any View works as the root as long as all three children are below it.
      return new ViewPdfViewerBinding(rootView, pdfViewerError, pdfViewerProgress, pdfViewerRender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
