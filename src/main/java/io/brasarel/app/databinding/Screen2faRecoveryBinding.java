/*
 * Binds the screen_2fa_recovery layout, whose root is a CoordinatorLayout. bind looks up six
 * children in a fixed order: a logo image, hint and title texts, two action texts and a passcode
 * input. The first one missing makes bind throw with its id. Otherwise bind returns a binding that
 * exposes the root both through getRoot and through recoveryRoot, which are one object.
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

public final class Screen2faRecoveryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView RecoveryLogo;

    @NonNull
    public final TextView VetificationHint;

    @NonNull
    public final TextView VetificationTitle;

    @NonNull
    public final TextView recoveryActionHelp;

    @NonNull
    public final TextView recoveryActionValidate;

    @NonNull
    public final EditText recoveryPasscode;

    /**
     * This field is not looked up by id. bind sets it by casting rootView, so it is the same
     * instance getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout recoveryRoot;

    /**
     * The constructor is private, so a binding exists only after bind has found all six children.
     */
    private Screen2faRecoveryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView RecoveryLogo, @NonNull TextView VetificationHint,
            @NonNull TextView VetificationTitle, @NonNull TextView recoveryActionHelp,
            @NonNull TextView recoveryActionValidate, @NonNull EditText recoveryPasscode,
            @NonNull CoordinatorLayout recoveryRoot) {
        this.rootView = rootView;
        this.RecoveryLogo = RecoveryLogo;
        this.VetificationHint = VetificationHint;
        this.VetificationTitle = VetificationTitle;
        this.recoveryActionHelp = recoveryActionHelp;
        this.recoveryActionValidate = recoveryActionValidate;
        this.recoveryPasscode = recoveryPasscode;
        this.recoveryRoot = recoveryRoot;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen2faRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen2faRecoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached only when attachToParent is true, and then parent must be non-null
        // for addView. Passing parent with attachToRoot false still lets the inflater use parent
        // for layout params.
        View root = inflater.inflate(R.layout.screen_2fa_recovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen2faRecoveryBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // A null result breaks out of this labelled block with id still set to the lookup that
        // failed. For example, if recovery_passcode is absent, the five earlier lookups pass, id
        // holds the passcode id, and the code after the block reports it.
        missingId: {
            id = R.id._recovery_logo;
            ImageView RecoveryLogo = ViewBindings.findChildViewById(rootView, id);
            if (RecoveryLogo == null) {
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

            // From here the ids come from io.brasarel.Nordmann.R, while the earlier ones come from
            // io.brasarel.app.R.
            id = io.brasarel.Nordmann.R.id.recovery_action_help;
            TextView recoveryActionHelp = ViewBindings.findChildViewById(rootView, id);
            if (recoveryActionHelp == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.recovery_action_validate;
            TextView recoveryActionValidate = ViewBindings.findChildViewById(rootView, id);
            if (recoveryActionValidate == null) {
                break missingId;
            }

            id = io.brasarel.Nordmann.R.id.recovery_passcode;
            EditText recoveryPasscode = ViewBindings.findChildViewById(rootView, id);
            if (recoveryPasscode == null) {
                break missingId;
            }

            // This step leaves id unchanged. If the root is not a CoordinatorLayout, the cast
            // fails with ClassCastException instead of the missing-view message.
            CoordinatorLayout recoveryRoot = (CoordinatorLayout) rootView;

            // The same rootView is cast twice, once for rootView and once for recoveryRoot, so the
            // two fields are identical.
            return new Screen2faRecoveryBinding((CoordinatorLayout) rootView, RecoveryLogo,
                    VetificationHint, VetificationTitle, recoveryActionHelp, recoveryActionValidate,
                    recoveryPasscode, recoveryRoot);
        }
        // getResourceName resolves the numeric id to its package:type/name text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
