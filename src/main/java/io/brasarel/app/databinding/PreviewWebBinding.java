/*
 * Binds the preview_web layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up six required children: a banner container, a PDF viewer, a web view, a
 * progress bar, a swipe refresh layout and a toolbar. It stops at the first one that is absent.
 * The object it returns holds only final references, so callers read views from its fields and get
 * the root from getRoot.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.web.TWebView;
import io.brasarel.app.R;
import io.brasarel.app.views.ContentLoadingHorizontalProgress;
import io.brasarel.app.views.PdfViewer;

public final class PreviewWebBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout. If the layout's root is any other
     * type, the cast throws ClassCastException before a binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentBannerAdContainer;

    @NonNull
    public final PdfViewer previewPdf;

    @NonNull
    public final TWebView previewWebView;

    @NonNull
    public final ContentLoadingHorizontalProgress previewWebViewProgress;

    @NonNull
    public final SwipeRefreshLayout previewWebViewRefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private, so instances come only from bind, and only after every lookup
     * has returned a non-null view.
     */
    private PreviewWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentBannerAdContainer, @NonNull PdfViewer previewPdf,
            @NonNull TWebView previewWebView,
            @NonNull ContentLoadingHorizontalProgress previewWebViewProgress,
            @NonNull SwipeRefreshLayout previewWebViewRefresh, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentBannerAdContainer = contentBannerAdContainer;
        this.previewPdf = previewPdf;
        this.previewWebView = previewWebView;
        this.previewWebViewProgress = previewWebViewProgress;
        this.previewWebViewRefresh = previewWebViewRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays unattached, so
        // the caller has to add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without attaching. Attachment happens below only on request, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.preview_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewWebBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this labelled block and skips the return. At that point id
        // still holds the id just tried, so the code after the block names exactly that view. For
        // example, if previewWebView is absent, the two earlier lookups pass and the message
        // reports the previewWebView id.
        missingId: {
            id = R.id.content_banner_ad_container;
            FrameLayout contentBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentBannerAdContainer == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.previewPdf;
            PdfViewer previewPdf = ViewBindings.findChildViewById(rootView, id);
            if (previewPdf == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.previewWebView;
            TWebView previewWebView = ViewBindings.findChildViewById(rootView, id);
            if (previewWebView == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.previewWebViewProgress;
            ContentLoadingHorizontalProgress previewWebViewProgress = ViewBindings.findChildViewById(rootView, id);
            if (previewWebViewProgress == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.previewWebViewRefresh;
            SwipeRefreshLayout previewWebViewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (previewWebViewRefresh == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new PreviewWebBinding((ConstraintLayout) rootView, contentBannerAdContainer,
                    previewPdf, previewWebView, previewWebViewProgress, previewWebViewRefresh,
                    toolbar);
        }
        // getResourceName turns the numeric id into its package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
