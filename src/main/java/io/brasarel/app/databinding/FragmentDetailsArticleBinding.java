/*
 * Binds the article details layout, giving typed access to its toolbar and web view. inflate ends
 * in bind. bind checks the toolbar first, then the web view, and either returns a binding with
 * both fields set or throws, naming the first id it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.web.TWebView;
import io.brasarel.Nordmann.R;

public final class FragmentDetailsArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TWebView webview;

  private FragmentDetailsArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TWebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when a parent is given, so parent only
    // supplies layout params. Attaching happens below, and a null parent with attachToParent set
    // throws a NullPointerException there.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_details_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The web view id comes from io.brasarel.app.R while the toolbar id uses the io.brasarel.Nordmann
      // R class.
      id = io.brasarel.app.R.id.webview;
      TWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDetailsArticleBinding((ConstraintLayout) rootView, toolbar, webview);
    }
    // Example: if toolbar is missing, id holds R.id.toolbar, the web view is never looked up, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
