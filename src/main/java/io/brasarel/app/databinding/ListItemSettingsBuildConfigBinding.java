/*
 * Binds the list_item_settings_build_config layout: an icon and a title under a ConstraintLayout
 * root, with no switch. inflate creates the tree and passes its root to bind. bind finds
 * settingIcon and then settingTitle and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Simple data binding generated from list_item_settings_build_config
 * io.brasarel.app.databinding.ListItemSettingsBuildConfigBinding
 */
@SuppressWarnings("ALL")
public final class ListItemSettingsBuildConfigBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final TextView settingTitle;

    private ListItemSettingsBuildConfigBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView settingIcon,
            @NonNull TextView settingTitle
    ) {
        this.rootView = rootView;
        this.settingIcon = settingIcon;
        this.settingTitle = settingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSettingsBuildConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSettingsBuildConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false applies its layout params but returns the item
        // root. Attaching happens by addView when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_item_settings_build_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSettingsBuildConfigBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so it still names the failed lookup after a break. If
        // settingIcon is absent, settingTitle is never searched.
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

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ListItemSettingsBuildConfigBinding(
                (ConstraintLayout) rootView,
                settingIcon,
                settingTitle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
