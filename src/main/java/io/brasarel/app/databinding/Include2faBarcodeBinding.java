/*
 * Binds the include_2fa_barcode layout: two TextViews whose ids start with an underscore, a
 * switch-to-manual TextView, a barcode ImageView and a ConstraintLayout Group, all under a
 * ConstraintLayout root. inflate builds the views and calls bind. bind collects the five children
 * in declaration order and returns the binding, or throws naming the first one absent. The Group
 * is looked up by id like the other views, so it must be present in the layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Include2faBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name drops the leading underscore of _auth_step_qr_text and starts upper-case;
   * AuthStepQrTitle follows the same pattern from _auth_step_qr_title.
   */
  @NonNull
  public final TextView AuthStepQrText;

  @NonNull
  public final TextView AuthStepQrTitle;

  @NonNull
  public final TextView authActionSwitchToManual;

  @NonNull
  public final ImageView authBarcode;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to other views by id so that their
   * visibility can be set together.
   */
  @NonNull
  public final Group authGroupBarcode;

  private Include2faBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AuthStepQrText, @NonNull TextView AuthStepQrTitle,
      @NonNull TextView authActionSwitchToManual, @NonNull ImageView authBarcode,
      @NonNull Group authGroupBarcode) {
    this.rootView = rootView;
    this.AuthStepQrText = AuthStepQrText;
    this.AuthStepQrTitle = AuthStepQrTitle;
    this.authActionSwitchToManual = authActionSwitchToManual;
    this.authBarcode = authBarcode;
    this.authGroupBarcode = authGroupBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Include2faBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Include2faBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_2fa_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Include2faBarcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The two underscore-prefixed ids come from io.brasarel.app.R.
      id = R.id._auth_step_qr_text;
      TextView AuthStepQrText = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepQrText == null) {
        break missingId;
      }

      id = R.id._auth_step_qr_title;
      TextView AuthStepQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepQrTitle == null) {
        break missingId;
      }

      // The three auth_ ids from here on come from io.brasarel.Nordmann.R.
      id = io.brasarel.Nordmann.R.id.auth_action_switch_to_manual;
      TextView authActionSwitchToManual = ViewBindings.findChildViewById(rootView, id);
      if (authActionSwitchToManual == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.auth_barcode;
      ImageView authBarcode = ViewBindings.findChildViewById(rootView, id);
      if (authBarcode == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.auth_group_barcode;
      Group authGroupBarcode = ViewBindings.findChildViewById(rootView, id);
      if (authGroupBarcode == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new Include2faBarcodeBinding((ConstraintLayout) rootView, AuthStepQrText,
          AuthStepQrTitle, authActionSwitchToManual, authBarcode, authGroupBarcode);
    }
    // If auth_barcode is missing, for example, two underscore ids and the switch view were found,
    // id holds auth_barcode, and the Group is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
