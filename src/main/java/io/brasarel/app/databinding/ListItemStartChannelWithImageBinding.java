/*
 * Binds the list_item_start_channel_with_image layout: a channel icon and a channel name under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds
 * channelIcon and then channelName by id and throws naming the first one absent.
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

import io.brasarel.Nordmann.R;

/**
 * Simple data binding generated from list_item_start_channel_with_image
 * io.brasarel.app.databinding.ListItemStartChannelWithImageBinding
 */
@SuppressWarnings("ALL")
public final class ListItemStartChannelWithImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView channelIcon;

    @NonNull
    public final TextView channelName;

    private ListItemStartChannelWithImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView channelIcon,
            @NonNull TextView channelName
    ) {
        this.rootView = rootView;
        this.channelIcon = channelIcon;
        this.channelName = channelName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStartChannelWithImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStartChannelWithImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout comes from io.brasarel.app.R while view ids come from the imported R class; both
        // must match the layout.
        View root = inflater.inflate(io.brasarel.app.R.layout.list_item_start_channel_with_image, parent, false);
        // The root is attached to parent only here and only on request, so a true attachToParent
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStartChannelWithImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Both ids come from the imported R class. If channelIcon is missing, id stays at its
            // value and channelName is never searched.
            id = R.id.channelIcon;
            ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
            if (channelIcon == null) {
                break missingId;
            }

            id = R.id.channelName;
            TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            // Both views were found at this point. The root cast still throws ClassCastException
            // for a root that is not a ConstraintLayout.
            return new ListItemStartChannelWithImageBinding(
                (ConstraintLayout) rootView,
                channelIcon,
                channelName
            );
        }
        // getResourceName gives the package:type/entry name of the leftover id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
