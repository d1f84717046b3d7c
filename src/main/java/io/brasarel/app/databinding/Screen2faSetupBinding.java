/*
 * Binds the screen_2fa_setup layout, whose root is a ScrollView. bind finds three children, a logo
 * image, a ConstraintLayout and a title text, and stores them with the root. It throws with the id
 * of the first one that is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Screen2faSetupBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView authLogo;

    /**
     * This field is found by id below the ScrollView, so it is a separate view from the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout authRoot;

    @NonNull
    public final TextView authTitle;

    private Screen2faSetupBinding(@NonNull ScrollView rootView, @NonNull ImageView authLogo,
            @NonNull ConstraintLayout authRoot, @NonNull TextView authTitle) {
        this.rootView = rootView;
        this.authLogo = authLogo;
        this.authRoot = authRoot;
        this.authTitle = authTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen2faSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen2faSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attaching is done below on request, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_2fa_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen2faSetupBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // A null lookup breaks out of this labelled block with id still holding that lookup's id.
        // For example, if auth_title is absent, both earlier lookups pass and the title id is
        // named.
        missingId: {
            id = R.id.auth_logo;
            ImageView authLogo = ViewBindings.findChildViewById(rootView, id);
            if (authLogo == null) {
                break missingId;
            }

            id = R.id.auth_root;
            ConstraintLayout authRoot = ViewBindings.findChildViewById(rootView, id);
            if (authRoot == null) {
                break missingId;
            }

            id = R.id.auth_title;
            TextView authTitle = ViewBindings.findChildViewById(rootView, id);
            if (authTitle == null) {
                break missingId;
            }

            // If the layout root is not a ScrollView, this cast throws ClassCastException rather
            // than the missing-view exception.
            return new Screen2faSetupBinding((ScrollView) rootView, authLogo, authRoot, authTitle);
        }
        // getResourceName produces the package:type/name text for the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
