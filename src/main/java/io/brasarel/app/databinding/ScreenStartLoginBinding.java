/*
 * Holds the views of the login screen layout as typed, final fields. A caller either inflates the
 * layout through inflate, which hands the new tree to bind, or passes an already inflated tree
 * straight to bind. bind looks up each required child in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. Otherwise it casts the root to
 * CoordinatorLayout and calls the private constructor, so each field is set once and is non-null
 * afterwards.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.FormInput;

public final class ScreenStartLoginBinding implements ViewBinding {
  /**
   * Same object as the public root field: both come from the root view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final FormInput email;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final TextView loginLoginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FormInput password;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not found by id like the other fields; bind fills it with the cast root itself, so it and
   * getRoot() return one instance.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView singInDemo;

  private ScreenStartLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout buttonWrapper, @NonNull FormInput email,
      @NonNull TextView loginForgotPassword, @NonNull TextView loginLoginBtn,
      @NonNull ImageView logo, @NonNull FormInput password, @NonNull ProgressBar progress,
      @NonNull CoordinatorLayout root, @NonNull TextView singInDemo) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.email = email;
    this.loginForgotPassword = loginForgotPassword;
    this.loginLoginBtn = loginLoginBtn;
    this.logo = logo;
    this.password = password;
    this.progress = progress;
    this.root = root;
    this.singInDemo = singInDemo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no LayoutParams from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenStartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs.
    // A non-null parent still supplies the root's LayoutParams. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_start_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStartLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonWrapper;
      RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      // This id and several below come from R classes other than the app's own. Each must still
      // match a view inside this layout, or bind fails at that lookup.
      id = io.brasarel.Nordmann.R.id.email;
      FormInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.loginForgotPassword;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.loginLoginBtn;
      TextView loginLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.password;
      FormInput password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = io.brasarel.chat_ui.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is not searched for by id but cast directly. The cast throws a ClassCastException
      // if the tree's top view is not a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = io.brasarel.Nordmann.R.id.singInDemo;
      TextView singInDemo = ViewBindings.findChildViewById(rootView, id);
      if (singInDemo == null) {
        break missingId;
      }

      return new ScreenStartLoginBinding((CoordinatorLayout) rootView, buttonWrapper, email,
          loginForgotPassword, loginLoginBtn, logo, password, progress, root, singInDemo);
    }
    // Example: if buttonWrapper is present but the email view is not, id still holds the email id
    // when the break lands here, so the message names email. The six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
