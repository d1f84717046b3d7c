/*
 * Builds the view tree of the dialog_sign_in_with_email layout and holds its views. inflate
 * creates the tree and passes its root to bind. bind looks up ten child views by id, in a fixed
 * order, and stores them in final fields next to the ScrollView root. An instance exists only once
 * every lookup has succeeded. Callers reach the views through getRoot and the public fields.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogSignInWithEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LabelEmail;

  @NonNull
  public final TextView LabelPassword;

  @NonNull
  public final TextView TvDontHaveAccount;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView tvForgotPassowrd;

  @NonNull
  public final TextView tvOptionEmail;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvToSPP;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself checks nothing.
   */
  private DialogSignInWithEmailBinding(@NonNull ScrollView rootView, @NonNull TextView LabelEmail,
      @NonNull TextView LabelPassword, @NonNull TextView TvDontHaveAccount,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView imLogo,
      @NonNull TextView tvForgotPassowrd, @NonNull TextView tvOptionEmail,
      @NonNull TextView tvRegister, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.LabelEmail = LabelEmail;
    this.LabelPassword = LabelPassword;
    this.TvDontHaveAccount = TvDontHaveAccount;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imLogo = imLogo;
    this.tvForgotPassowrd = tvForgotPassowrd;
    this.tvOptionEmail = tvOptionEmail;
    this.tvRegister = tvRegister;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; when attaching is requested, addView does it in the next step.
    View root = inflater.inflate(R.layout.dialog_sign_in_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInWithEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id,
    // skipping the return. Views after the first missing one are never looked up, so the error
    // names the first missing view in this order.
    missingId: {
      id = R.id.__label_email;

      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id fails with a ClassCastException instead of returning null.
      TextView LabelEmail = ViewBindings.findChildViewById(rootView, id);

      if (LabelEmail == null) {
        break missingId;
      }

      id = R.id.__label_password;

      TextView LabelPassword = ViewBindings.findChildViewById(rootView, id);

      if (LabelPassword == null) {
        break missingId;
      }

      // The ids from here on come from the io.brasarel.Nordmann R class while the first two come from
      // io.brasarel.app.R; both are looked up under the same root view.
      id = io.brasarel.Nordmann.R.id.__tvDontHaveAccount;

      TextView TvDontHaveAccount = ViewBindings.findChildViewById(rootView, id);

      if (TvDontHaveAccount == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.etEmail;

      EditText etEmail = ViewBindings.findChildViewById(rootView, id);

      if (etEmail == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.etPassword;

      EditText etPassword = ViewBindings.findChildViewById(rootView, id);

      if (etPassword == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imLogo;

      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);

      if (imLogo == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvForgotPassowrd;

      TextView tvForgotPassowrd = ViewBindings.findChildViewById(rootView, id);

      if (tvForgotPassowrd == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvOptionEmail;

      TextView tvOptionEmail = ViewBindings.findChildViewById(rootView, id);

      if (tvOptionEmail == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvRegister;

      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);

      if (tvRegister == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvToS_PP;

      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);

      if (tvToSPP == null) {
        break missingId;
      }

      return new DialogSignInWithEmailBinding((ScrollView) rootView, LabelEmail, LabelPassword,
          TvDontHaveAccount, etEmail, etPassword, imLogo, tvForgotPassowrd, tvOptionEmail,
          tvRegister, tvToSPP);
    }
    // Reached only after a break. getResourceName turns the failing id into its full
    // package:type/entry name, for example one ending in id/etEmail when the email field is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception rather than by a null result, so callers of
    // bind or inflate never get a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
