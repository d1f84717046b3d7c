/*
 * Binds the text detail layout: a bottom bar, a scroll view, a toolbar and four TextViews
 * (translate, tvHeadline, tvSourse, tvText). inflate ends in bind, and callers holding an inflated
 * root may call bind directly. bind checks the seven views in a fixed order. It returns only when
 * all are found and otherwise throws, naming the first missing id, so no field of a returned
 * binding is null.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class FragmentDetailTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSourse;

  @NonNull
  public final TextView tvText;

  private FragmentDetailTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull ScrollView svContent, @NonNull Toolbar toolbar,
      @NonNull TextView translate, @NonNull TextView tvHeadline, @NonNull TextView tvSourse,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.translate = translate;
    this.tvHeadline = tvHeadline;
    this.tvSourse = tvSourse;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id resolves through the app R class written in full. The root is inflated
    // unattached and added to parent only on request, so otherwise parent just supplies layout
    // params.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_detail_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several views are missing: only the first
    // absent one is named.
    missingId: {
      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      // svContent resolves through io.brasarel.app.R while the text views use the io.brasarel.Nordmann R
      // class; both must carry matching ids for the lookup to succeed.
      id = io.brasarel.app.R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translate;
      // Each lookup takes its type from the assignment, so a view with this id that is not a
      // TextView fails with ClassCastException rather than the missing-view error.
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvSourse;
      TextView tvSourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSourse == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for any root type other than ConstraintLayout.
      return new FragmentDetailTextBinding((ConstraintLayout) rootView, bottobBar, svContent,
          toolbar, translate, tvHeadline, tvSourse, tvText);
    }
    // Example: tvHeadline and tvText are both missing. The break happens at tvHeadline, so id
    // holds R.id.tvHeadline and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
