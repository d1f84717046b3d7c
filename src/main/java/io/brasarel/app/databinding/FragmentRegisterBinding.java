/*
 * Gives typed access to the views of the fragment_register layout, whose top element is a
 * ScrollView. inflate builds the tree from that layout and passes it to bind. bind fetches nine
 * required views by id and either returns a binding holding all of them or throws at the first one
 * that is absent. The fields are final and set once by the private constructor, so they always
 * refer to views of the tree passed to bind.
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

import io.brasarel.app.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LabelEmail;

  @NonNull
  public final TextView LabelPassword;

  @NonNull
  public final TextView TvAlreadyHaveAccount;

  /**
   * etEmail and etName are the only EditText fields in this binding. The other references are
   * TextView.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvToSPP;

  /**
   * Private, so bind is the only way to create an instance. By then all nine views have been
   * found, and each argument lands in the field of the same name.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView, @NonNull TextView LabelEmail,
      @NonNull TextView LabelPassword, @NonNull TextView TvAlreadyHaveAccount,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull TextView textView5,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvLogin, @NonNull TextView tvToSPP) {
    this.rootView = rootView;
    this.LabelEmail = LabelEmail;
    this.LabelPassword = LabelPassword;
    this.TvAlreadyHaveAccount = TvAlreadyHaveAccount;
    this.etEmail = etEmail;
    this.etName = etName;
    this.textView5 = textView5;
    this.tvCreateAccount = tvCreateAccount;
    this.tvLogin = tvLogin;
    this.tvToSPP = tvToSPP;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the third argument stays false. Attaching happens
    // below through addView, so root remains the ScrollView itself.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are mixed between io.brasarel.app.R and io.brasarel.Nordmann.R, and each one must match the id
   * in the layout. The lookups stop at the first view not found.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.__label_email;
      TextView LabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (LabelEmail == null) {
        break missingId;
      }

      id = R.id.__label_password;
      TextView LabelPassword = ViewBindings.findChildViewById(rootView, id);
      if (LabelPassword == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.__tvAlreadyHaveAccount;
      TextView TvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (TvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.etEmail;
      // The result is assigned to EditText, so the element with this id must be an EditText or a
      // subclass, or the assignment throws ClassCastException.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout's top element to be one.
      return new FragmentRegisterBinding((ScrollView) rootView, LabelEmail, LabelPassword,
          TvAlreadyHaveAccount, etEmail, etName, textView5, tvCreateAccount, tvLogin, tvToSPP);
    }
    // For example, if tvLogin is absent, the seven lookups before it succeed, id equals tvLogin's
    // id, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
