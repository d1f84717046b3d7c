/*
 * Builds a typed holder for the web screen layout: a PDF viewer, a web view, a horizontal progress
 * bar, a swipe-to-refresh container and a toolbar under a ConstraintLayout root. Callers either
 * inflate the layout through one of the two inflate methods or hand an already inflated view to
 * bind. Both routes end in bind, which performs every lookup. The binding keeps no state beyond
 * the view references fixed at construction.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.web.TWebView;
import io.brasarel.Nordmann.R;
import io.brasarel.app.views.ContentLoadingHorizontalProgress;
import io.brasarel.app.views.PdfViewer;

public final class ActivityWebBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PdfViewer previewPdf;

  public final TWebView previewWebView;

  public final ContentLoadingHorizontalProgress previewWebViewProgress;

  public final SwipeRefreshLayout previewWebViewRefresh;

  public final Toolbar toolbar;

  private ActivityWebBinding(final ConstraintLayout rootView, final PdfViewer previewPdf, final TWebView previewWebView, final ContentLoadingHorizontalProgress previewWebViewProgress, final SwipeRefreshLayout previewWebViewRefresh, final Toolbar toolbar) {
    this.rootView = rootView;
    this.previewPdf = previewPdf;
    this.previewWebView = previewWebView;
    this.previewWebViewProgress = previewWebViewProgress;
    this.previewWebViewRefresh = previewWebViewRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ActivityWebBinding inflate(final LayoutInflater inflater) {
    return ActivityWebBinding.inflate(inflater,null,false);
  }

  /**
   * Passing parent while attachToRoot stays false lets the root take layout params from parent.
   * The view is added by hand below only when attachToParent is true, so parent must be non-null
   * in that case.
   */
  public static ActivityWebBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // Layout id comes from io.brasarel.app.R, but the view ids below come from io.brasarel.Nordmann.R.
    final View view = inflater.inflate(io.brasarel.app.R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return ActivityWebBinding.bind(view);
  }

  public static ActivityWebBinding bind(final View view) {
    // Each id is stored before its search, so after a break this variable names exactly the view
    // that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.previewPdf;
      // A view found under this id but of another class fails at the cast with ClassCastException
      // instead of the missing-view message.
      final PdfViewer previewPdf = (PdfViewer)ViewBindings.findChildViewById(view, R.id.previewPdf);
      if (previewPdf == null) {
        break missingId;
      }

      id = R.id.previewWebView;
      final TWebView previewWebView = (TWebView)ViewBindings.findChildViewById(view, R.id.previewWebView);
      if (previewWebView == null) {
        break missingId;
      }

      id = R.id.previewWebViewProgress;
      final ContentLoadingHorizontalProgress previewWebViewProgress = (ContentLoadingHorizontalProgress)ViewBindings.findChildViewById(view, R.id.previewWebViewProgress);
      if (previewWebViewProgress == null) {
        break missingId;
      }

      id = R.id.previewWebViewRefresh;
      final SwipeRefreshLayout previewWebViewRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, R.id.previewWebViewRefresh);
      if (previewWebViewRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityWebBinding(((ConstraintLayout)view), previewPdf, previewWebView, previewWebViewProgress, previewWebViewRefresh, toolbar);
    }
    // For example, when previewWebViewRefresh is absent, the first three lookups pass and id is
    // left at R.id.previewWebViewRefresh. The message then ends with that id's package:type/entry
    // name, and the toolbar is never searched.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
