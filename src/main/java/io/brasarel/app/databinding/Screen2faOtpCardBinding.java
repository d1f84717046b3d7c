/*
 * Binds the screen_2fa_otp_card layout. inflate builds the tree, and bind checks that nine child
 * views exist: three step texts, a divider view, three action texts, a code input and a container.
 * bind then stores those views together with the root. The root is exposed twice, through getRoot
 * and through authCardRoot, and both are the same ConstraintLayout instance. A missing child ends
 * bind with an exception that names its id, so a returned binding has every field set.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Screen2faOtpCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView AuthStep1;

    @NonNull
    public final TextView AuthStep2Text;

    @NonNull
    public final TextView AuthStep2Title;

    @NonNull
    public final View Line3;

    @NonNull
    public final TextView authActionCancel;

    @NonNull
    public final TextView authActionLogin;

    @NonNull
    public final TextView authActionSupport;

    /**
     * This is the same object as rootView. bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout authCardRoot;

    @NonNull
    public final EditText authOtpCode;

    @NonNull
    public final FrameLayout firstStepContainer;

    /**
     * The constructor is private, so instances come only from bind, after all nine lookups have
     * returned non-null views.
     */
    private Screen2faOtpCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView AuthStep1,
            @NonNull TextView AuthStep2Text, @NonNull TextView AuthStep2Title,
            @NonNull View Line3, @NonNull TextView authActionCancel,
            @NonNull TextView authActionLogin, @NonNull TextView authActionSupport,
            @NonNull ConstraintLayout authCardRoot, @NonNull EditText authOtpCode,
            @NonNull FrameLayout firstStepContainer) {
        this.rootView = rootView;
        this.AuthStep1 = AuthStep1;
        this.AuthStep2Text = AuthStep2Text;
        this.AuthStep2Title = AuthStep2Title;
        this.Line3 = Line3;
        this.authActionCancel = authActionCancel;
        this.authActionLogin = authActionLogin;
        this.authActionSupport = authActionSupport;
        this.authCardRoot = authCardRoot;
        this.authOtpCode = authOtpCode;
        this.firstStepContainer = firstStepContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen2faOtpCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen2faOtpCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent without attaching the view. parent must be
        // non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.screen_2fa_otp_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen2faOtpCardBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return, leaving id
        // set to the id just tried. For example, if auth_action_login is absent, the cancel lookup
        // has already passed, id holds the login id at the break, and the exception names that id.
        missingId: {
            // The first four ids come from io.brasarel.app.R and the next three from
            // io.brasarel.Nordmann.R; both must resolve to ids present in this layout.
            id = R.id._auth_step_1;
            TextView AuthStep1 = ViewBindings.findChildViewById(rootView, id);
            if (AuthStep1 == null) {
                break missingId;
            }

            id = R.id._auth_step_2_text;
            TextView AuthStep2Text = ViewBindings.findChildViewById(rootView, id);
            if (AuthStep2Text == null) {
                break missingId;
            }

            id = R.id._auth_step_2_title;
            TextView AuthStep2Title = ViewBindings.findChildViewById(rootView, id);
            if (AuthStep2Title == null) {
                break missingId;
            }

            id = R.id._line_3;
            View Line3 = ViewBindings.findChildViewById(rootView, id);
            if (Line3 == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.auth_action_cancel;
            TextView authActionCancel = ViewBindings.findChildViewById(rootView, id);
            if (authActionCancel == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.auth_action_login;
            TextView authActionLogin = ViewBindings.findChildViewById(rootView, id);
            if (authActionLogin == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.auth_action_support;
            TextView authActionSupport = ViewBindings.findChildViewById(rootView, id);
            if (authActionSupport == null) {
                break missingId;
            }

            // There is no lookup here because the card root is rootView itself, so id keeps its
            // last value. A root of the wrong type shows up as ClassCastException rather than as
            // the missing-view message.
            ConstraintLayout authCardRoot = (ConstraintLayout) rootView;

            id = io.brasarel.Nordmann.R.id.auth_otp_code;
            EditText authOtpCode = ViewBindings.findChildViewById(rootView, id);
            if (authOtpCode == null) {
                break missingId;
            }

            id = R.id.first_step_container;
            FrameLayout firstStepContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstStepContainer == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and authCardRoot end up as
            // one view object.
            return new Screen2faOtpCardBinding((ConstraintLayout) rootView, AuthStep1, AuthStep2Text,
                    AuthStep2Title, Line3, authActionCancel, authActionLogin, authActionSupport,
                    authCardRoot, authOtpCode, firstStepContainer);
        }
        // getResourceName gives the package:type/name text of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
