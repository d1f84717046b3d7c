/*
 * Binds the dialog_sign_up_options layout. inflate builds it from the io.brasarel.app layout
 * resource, and bind looks up seven children under its ConstraintLayout root: six by ids of the
 * imported R, and containerFl by the io.brasarel.app id. Lookups run in a fixed order and stop at
 * the first absent view, whose id then names it in the thrown exception. Only a full set of views
 * yields an instance.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * Binding for dialog_sign_up_options; here R is imported from io.brasarel.Nordmann, so unqualified
 * ids use that class.
 */
public final class DialogSignUpOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvAlreadyHaveAccount;

  /**
   * Uses the same io.brasarel.app.R.id.containerFl as DialogSignUpBinding, but typed
   * ConstraintLayout here and FrameLayout there; each binding casts it under its own root.
   */
  @NonNull
  public final ConstraintLayout containerFl;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOptionFacebook;

  @NonNull
  public final TextView tvOptionGoogle;

  @NonNull
  public final TextView tvOptionRegister;

  @NonNull
  public final TextView tvTitle;

  private DialogSignUpOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvAlreadyHaveAccount, @NonNull ConstraintLayout containerFl,
      @NonNull TextView tvLogin, @NonNull TextView tvOptionFacebook,
      @NonNull TextView tvOptionGoogle, @NonNull TextView tvOptionRegister,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.TvAlreadyHaveAccount = TvAlreadyHaveAccount;
    this.containerFl = containerFl;
    this.tvLogin = tvLogin;
    this.tvOptionFacebook = tvOptionFacebook;
    this.tvOptionGoogle = tvOptionGoogle;
    this.tvOptionRegister = tvOptionRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignUpOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The layout and containerFl come from io.brasarel.app.R, qualified by name because the import
   * points to the other R class.
   */
  @NonNull
  public static DialogSignUpOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; with
    // true, the inflater would return parent instead.
    View root = inflater.inflate(io.brasarel.app.R.layout.dialog_sign_up_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignUpOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which view the error names when several are absent; reordering
      // these steps changes that message, not whether bind succeeds.
      id = R.id.__tvAlreadyHaveAccount;

      TextView TvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);

      if (TvAlreadyHaveAccount == null) {
        break missingId;
      }

      // containerFl is read as a ConstraintLayout, so a view of another class under this id fails
      // the assignment with a ClassCastException before reaching the null check.
      id = io.brasarel.app.R.id.containerFl;

      ConstraintLayout containerFl = ViewBindings.findChildViewById(rootView, id);

      if (containerFl == null) {
        break missingId;
      }

      id = R.id.tvLogin;

      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);

      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOptionFacebook;

      TextView tvOptionFacebook = ViewBindings.findChildViewById(rootView, id);

      if (tvOptionFacebook == null) {
        break missingId;
      }

      id = R.id.tvOptionGoogle;

      TextView tvOptionGoogle = ViewBindings.findChildViewById(rootView, id);

      if (tvOptionGoogle == null) {
        break missingId;
      }

      id = R.id.tvOptionRegister;

      TextView tvOptionRegister = ViewBindings.findChildViewById(rootView, id);

      if (tvOptionRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;

      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSignUpOptionsBinding((ConstraintLayout) rootView, TvAlreadyHaveAccount,
          containerFl, tvLogin, tvOptionFacebook, tvOptionGoogle, tvOptionRegister, tvTitle);
    }
    // id still holds the id that broke the block, so getResourceName reports the first absent view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
