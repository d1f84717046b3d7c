/*
 * Binds the include_2fa_manual layout: twelve required children under a ConstraintLayout root.
 * They are four underscore-prefixed TextViews, two plain Views, three action TextViews, a Group
 * and two EditTexts. inflate creates the tree and delegates to bind, which searches for the twelve
 * ids one after another and stops at the first miss. Either a fully filled binding comes back or a
 * NullPointerException naming the missing id is thrown, so a returned binding has no null field.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Include2faManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AuthStepManualText;

  @NonNull
  public final TextView AuthStepManualTitle;

  @NonNull
  public final TextView AuthUserEmailLabel;

  @NonNull
  public final TextView AuthUserSecretLabel;

  /**
   * Typed as plain View, so any view class can carry _line1 or _line2; bind only checks that a
   * view with the id exists.
   */
  @NonNull
  public final View Line1;

  @NonNull
  public final View Line2;

  @NonNull
  public final TextView authActionCopySecret;

  @NonNull
  public final TextView authActionOpenAuthApp;

  @NonNull
  public final TextView authActionSwitchToBarcode;

  /**
   * A ConstraintLayout Group refers to other views by id so that their visibility can be set
   * together; it has no child views of its own.
   */
  @NonNull
  public final Group authGroupManual;

  /**
   * Stored as EditText, so the layout must declare an EditText or subclass under auth_user_email
   * and auth_user_secret, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText authUserEmail;

  @NonNull
  public final EditText authUserSecret;

  private Include2faManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AuthStepManualText, @NonNull TextView AuthStepManualTitle,
      @NonNull TextView AuthUserEmailLabel, @NonNull TextView AuthUserSecretLabel,
      @NonNull View Line1, @NonNull View Line2, @NonNull TextView authActionCopySecret,
      @NonNull TextView authActionOpenAuthApp, @NonNull TextView authActionSwitchToBarcode,
      @NonNull Group authGroupManual, @NonNull EditText authUserEmail,
      @NonNull EditText authUserSecret) {
    this.rootView = rootView;
    this.AuthStepManualText = AuthStepManualText;
    this.AuthStepManualTitle = AuthStepManualTitle;
    this.AuthUserEmailLabel = AuthUserEmailLabel;
    this.AuthUserSecretLabel = AuthUserSecretLabel;
    this.Line1 = Line1;
    this.Line2 = Line2;
    this.authActionCopySecret = authActionCopySecret;
    this.authActionOpenAuthApp = authActionOpenAuthApp;
    this.authActionSwitchToBarcode = authActionSwitchToBarcode;
    this.authGroupManual = authGroupManual;
    this.authUserEmail = authUserEmail;
    this.authUserSecret = authUserSecret;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Include2faManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Include2faManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_2fa_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Include2faManualBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The first six ids come from io.brasarel.app.R; their leading underscores are dropped in
      // the field names, which start upper-case, as in AuthStepManualText.
      id = R.id._auth_step_manual_text;
      TextView AuthStepManualText = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepManualText == null) {
        break missingId;
      }

      id = R.id._auth_step_manual_title;
      TextView AuthStepManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepManualTitle == null) {
        break missingId;
      }

      id = R.id._auth_user_email_label;
      TextView AuthUserEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (AuthUserEmailLabel == null) {
        break missingId;
      }

      id = R.id._auth_user_secret_label;
      TextView AuthUserSecretLabel = ViewBindings.findChildViewById(rootView, id);
      if (AuthUserSecretLabel == null) {
        break missingId;
      }

      id = R.id._line1;
      View Line1 = ViewBindings.findChildViewById(rootView, id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id._line2;
      View Line2 = ViewBindings.findChildViewById(rootView, id);
      if (Line2 == null) {
        break missingId;
      }

      // The remaining six ids come from io.brasarel.Nordmann.R.
      id = io.brasarel.Nordmann.R.id.auth_action_copy_secret;
      TextView authActionCopySecret = ViewBindings.findChildViewById(rootView, id);
      if (authActionCopySecret == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.auth_action_open_auth_app;
      TextView authActionOpenAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (authActionOpenAuthApp == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.auth_action_switch_to_barcode;
      TextView authActionSwitchToBarcode = ViewBindings.findChildViewById(rootView, id);
      if (authActionSwitchToBarcode == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.auth_group_manual;
      Group authGroupManual = ViewBindings.findChildViewById(rootView, id);
      if (authGroupManual == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.auth_user_email;
      EditText authUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (authUserEmail == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.auth_user_secret;
      EditText authUserSecret = ViewBindings.findChildViewById(rootView, id);
      if (authUserSecret == null) {
        break missingId;
      }

      // Several neighbouring parameters share the TextView type, so swapping two arguments here
      // would still compile but would cross the fields.
      return new Include2faManualBinding((ConstraintLayout) rootView, AuthStepManualText,
          AuthStepManualTitle, AuthUserEmailLabel, AuthUserSecretLabel, Line1, Line2,
          authActionCopySecret, authActionOpenAuthApp, authActionSwitchToBarcode, authGroupManual,
          authUserEmail, authUserSecret);
    }
    // If auth_group_manual is absent, ten lookups have already succeeded, id holds the Group's id,
    // and the two EditTexts are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
