/*
 * Binds the list_item_settings layout: an icon, a title and an on/off Switch under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds
 * settingIcon, settingTitle and settingsSwitch in that order and throws a NullPointerException
 * naming the first one missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Simple data binding generated from list_item_settings
 * io.brasarel.app.databinding.ListItemSettingsBinding
 */
public final class ListItemSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final TextView settingTitle;

    /**
     * Typed as the platform android.widget.Switch. If the view under R.id.settingsSwitch is of
     * another class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Switch settingsSwitch;

    private ListItemSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView settingIcon,
            @NonNull TextView settingTitle,
            @NonNull Switch settingsSwitch
    ) {
        this.rootView = rootView;
        this.settingIcon = settingIcon;
        this.settingTitle = settingTitle;
        this.settingsSwitch = settingsSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is added to parent only when attachToParent is true, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.list_item_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSettingsBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the id of the failed lookup. With settingIcon and settingTitle
        // found but no settingsSwitch, the message names settingsSwitch.
        missingId: {
            id = R.id.settingIcon;
            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.settingTitle;
            TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingTitle == null) {
                break missingId;
            }

            id = R.id.settingsSwitch;
            Switch settingsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingsSwitch == null) {
                break missingId;
            }

            return new ListItemSettingsBinding(
                (ConstraintLayout) rootView,
                settingIcon,
                settingTitle,
                settingsSwitch
            );
        }
        // getResourceName maps that leftover id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
