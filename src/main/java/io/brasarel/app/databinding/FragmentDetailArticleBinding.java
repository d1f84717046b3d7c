/*
 * Holds typed references to the four views of the article detail layout, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks the views up one after another. It either returns a binding whose fields are all set or
 * throws, naming the first view it could not find.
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
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;
import io.brasarel.app.views.ContentLoadingHorizontalProgress;

public final class FragmentDetailArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ContentLoadingHorizontalProgress pbProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TWebView wbBrowser;

  private FragmentDetailArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull ContentLoadingHorizontalProgress pbProgress,
      @NonNull Toolbar toolbar, @NonNull TWebView wbBrowser) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.pbProgress = pbProgress;
    this.toolbar = toolbar;
    this.wbBrowser = wbBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params. Attaching is a separate step, which lets the same detached or added root
    // reach bind either way.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_detail_article, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, yet a null parent with attachToParent set throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ContentLoadingHorizontalProgress pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wbBrowser;
      TWebView wbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (wbBrowser == null) {
        break missingId;
      }

      return new FragmentDetailArticleBinding((ConstraintLayout) rootView, bottobBar, pbProgress,
          toolbar, wbBrowser);
    }
    // Example: bottobBar and pbProgress are found but toolbar is not. id still holds R.id.toolbar,
    // wbBrowser is never looked up, and the message ends in that id's resource name, of the form
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
