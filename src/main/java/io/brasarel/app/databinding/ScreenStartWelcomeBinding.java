/*
 * Holds the welcome screen's views as final fields: a title, subtitle, logo, an extra text view,
 * two CircularProgressButton actions and two text links. inflate creates the tree from
 * R.layout.screen_start_welcome and delegates to bind. bind checks eight children in a fixed
 * order. It either builds the holder with the root cast to ConstraintLayout, or throws naming the
 * first missing id. No state is kept beyond the fields the private constructor sets once.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import io.brasarel.app.R;

public final class ScreenStartWelcomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView welcomeLogoIm;

  @NonNull
  public final TextView welcomeSubtitleTv;

  @NonNull
  public final TextView welcomeTitleTv;

  /**
   * This field and wsRegistrationActionBtn are typed as CircularProgressButton. The views with
   * these ids must be that class or a subclass, or assigning the generic lookup result in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CircularProgressButton wsMainActionBtn;

  @NonNull
  public final TextView wsPPBtn;

  @NonNull
  public final CircularProgressButton wsRegistrationActionBtn;

  @NonNull
  public final TextView wsToSBtn;

  private ScreenStartWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ImageView welcomeLogoIm, @NonNull TextView welcomeSubtitleTv,
      @NonNull TextView welcomeTitleTv, @NonNull CircularProgressButton wsMainActionBtn,
      @NonNull TextView wsPPBtn, @NonNull CircularProgressButton wsRegistrationActionBtn,
      @NonNull TextView wsToSBtn) {
    this.rootView = rootView;
    this.textView = textView;
    this.welcomeLogoIm = welcomeLogoIm;
    this.welcomeSubtitleTv = welcomeSubtitleTv;
    this.welcomeTitleTv = welcomeTitleTv;
    this.wsMainActionBtn = wsMainActionBtn;
    this.wsPPBtn = wsPPBtn;
    this.wsRegistrationActionBtn = wsRegistrationActionBtn;
    this.wsToSBtn = wsToSBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root itself, not the parent. The root is
    // attached by hand below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_start_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStartWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. If several views are absent, only the first one reached
      // here is reported.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Some ids here come from io.brasarel.Nordmann.R rather than the app R; both must name views
      // present in this layout.
      id = io.brasarel.Nordmann.R.id.welcomeLogoIm;
      ImageView welcomeLogoIm = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogoIm == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitleTv;
      TextView welcomeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTv;
      TextView welcomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTv == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.wsMainActionBtn;
      CircularProgressButton wsMainActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsMainActionBtn == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.wsPPBtn;
      TextView wsPPBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsPPBtn == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.wsRegistrationActionBtn;
      CircularProgressButton wsRegistrationActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsRegistrationActionBtn == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.wsToSBtn;
      TextView wsToSBtn = ViewBindings.findChildViewById(rootView, id);
      if (wsToSBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ScreenStartWelcomeBinding((ConstraintLayout) rootView, textView, welcomeLogoIm,
          welcomeSubtitleTv, welcomeTitleTv, wsMainActionBtn, wsPPBtn, wsRegistrationActionBtn,
          wsToSBtn);
    }
    // Example: if only wsPPBtn is absent, the five lookups before it pass and id holds its id when
    // the break jumps here, so the message names wsPPBtn. wsRegistrationActionBtn and wsToSBtn are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
