/*
 * Binds the screen_2fa_verification layout, whose root is a CoordinatorLayout. inflate builds the
 * tree and calls bind. bind looks up six children in order: a logo image, hint and title texts,
 * help and validate action texts, and a passcode input. The first absent child makes bind throw
 * with its id. On success the root is exposed through getRoot and again as verificationRoot, which
 * are one object, and every field is non-null.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Screen2faVerificationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView VerificationLogo;

    @NonNull
    public final TextView VetificationHint;

    @NonNull
    public final TextView VetificationTitle;

    @NonNull
    public final TextView verificationActionHelp;

    @NonNull
    public final TextView verificationActionValidate;

    @NonNull
    public final EditText verificationPasscode;

    /**
     * bind sets this field by casting rootView rather than by an id lookup, so it is identical to
     * getRoot's result.
     */
    @NonNull
    public final CoordinatorLayout verificationRoot;

    /**
     * The constructor is private, so instances come only from bind once all six lookups have
     * succeeded.
     */
    private Screen2faVerificationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView VerificationLogo, @NonNull TextView VetificationHint,
            @NonNull TextView VetificationTitle, @NonNull TextView verificationActionHelp,
            @NonNull TextView verificationActionValidate, @NonNull EditText verificationPasscode,
            @NonNull CoordinatorLayout verificationRoot) {
        this.rootView = rootView;
        this.VerificationLogo = VerificationLogo;
        this.VetificationHint = VetificationHint;
        this.VetificationTitle = VetificationTitle;
        this.verificationActionHelp = verificationActionHelp;
        this.verificationActionValidate = verificationActionValidate;
        this.verificationPasscode = verificationPasscode;
        this.verificationRoot = verificationRoot;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen2faVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen2faVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout params without
        // attaching it. attachToParent true needs a non-null parent, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.screen_2fa_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen2faVerificationBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // Any null lookup breaks out of this labelled block, skipping the return, while id still
        // holds the id being tried. For example, if verification_action_validate is missing, the
        // logo, hint, title and help lookups pass, and that validate id is the one reported.
        missingId: {
            id = R.id._verification_logo;
            ImageView VerificationLogo = ViewBindings.findChildViewById(rootView, id);
            if (VerificationLogo == null) {
                break missingId;
            }

            id = R.id._vetification_hint;
            TextView VetificationHint = ViewBindings.findChildViewById(rootView, id);
            if (VetificationHint == null) {
                break missingId;
            }

            id = R.id._vetification_title;
            TextView VetificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (VetificationTitle == null) {
                break missingId;
            }

            // These three ids come from io.brasarel.Nordmann.R rather than io.brasarel.app.R.
            id = io.brasarel.Nordmann.R.id.verification_action_help;
            TextView verificationActionHelp = ViewBindings.findChildViewById(rootView, id);
            if (verificationActionHelp == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.verification_action_validate;
            TextView verificationActionValidate = ViewBindings.findChildViewById(rootView, id);
            if (verificationActionValidate == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.verification_passcode;
            EditText verificationPasscode = ViewBindings.findChildViewById(rootView, id);
            if (verificationPasscode == null) {
                break missingId;
            }

            // This step does not touch id. A root of another type fails here with
            // ClassCastException, not with the missing-view message.
            CoordinatorLayout verificationRoot = (CoordinatorLayout) rootView;

            // rootView is cast again, so the rootView field and verificationRoot refer to the same
            // view.
            return new Screen2faVerificationBinding((CoordinatorLayout) rootView, VerificationLogo,
                    VetificationHint, VetificationTitle, verificationActionHelp,
                    verificationActionValidate, verificationPasscode, verificationRoot);
        }
        // getResourceName gives the package:type/name text of the failed id for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
