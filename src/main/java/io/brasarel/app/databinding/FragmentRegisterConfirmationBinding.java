/*
 * Binds the fragment_register_confirmation layout, whose top element is a ScrollView, to eight
 * typed view fields. inflate creates the tree and passes it on to bind. bind looks up each view by
 * id in a fixed order and either constructs the binding with all of them or throws naming the
 * first id it could not find. Nothing changes after construction.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

public final class FragmentRegisterConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView TvDidntReceiveEmail;

  /**
   * etPassword is the only EditText here, so it is the one field in this binding that accepts
   * typed input. The rest are TextView.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvToSPP;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvVerify;

  /**
   * Reached only from bind after every lookup succeeded. Each argument is assigned to the field of
   * the same name, in the same order as the parameters.
   */
  private FragmentRegisterConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull TextView TvDidntReceiveEmail, @NonNull EditText etPassword,
      @NonNull TextView textView5, @NonNull TextView tvChangeEmail, @NonNull TextView tvContactUs,
      @NonNull TextView tvToSPP, @NonNull TextView tvUserEmail, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.TvDidntReceiveEmail = TvDidntReceiveEmail;
    this.etPassword = etPassword;
    this.textView5 = textView5;
    this.tvChangeEmail = tvChangeEmail;
    this.tvContactUs = tvContactUs;
    this.tvToSPP = tvToSPP;
    this.tvUserEmail = tvUserEmail;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach false. If the parent were attached
    // here, LayoutInflater would return the parent and bind would look at the wrong root.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_register_confirmation, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterConfirmationBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the exception below can report which id was absent.
    int id;
    missingId: {
      id = R.id.__tvDidntReceiveEmail;
      TextView TvDidntReceiveEmail = ViewBindings.findChildViewById(rootView, id);
      if (TvDidntReceiveEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      // The found view must be an EditText or a subclass; assigning any other view type throws
      // ClassCastException.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // This id comes from io.brasarel.app.R, while the rest come from the imported
      // io.brasarel.Nordmann.R. Both must resolve to the id used in the layout.
      id = io.brasarel.app.R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root cast requires a ScrollView. It runs only after all eight lookups have passed.
      return new FragmentRegisterConfirmationBinding((ScrollView) rootView, TvDidntReceiveEmail,
          etPassword, textView5, tvChangeEmail, tvContactUs, tvToSPP, tvUserEmail, tvVerify);
    }
    // For example, if tvVerify is missing, seven lookups succeed, id holds tvVerify's id, and
    // getResourceName puts its qualified name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
