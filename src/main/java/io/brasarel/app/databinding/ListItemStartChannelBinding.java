/*
 * Binds the list_item_start_channel layout, a ConstraintLayout holding one channel name TextView.
 * inflate creates the tree and passes its root to bind. bind looks up channelNameTv and throws a
 * NullPointerException naming that id if it is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * Simple data binding generated from list_item_start_channel
 * io.brasarel.app.databinding.ListItemStartChannelBinding
 */
@SuppressWarnings("ALL")
public final class ListItemStartChannelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView channelNameTv;

    private ListItemStartChannelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView channelNameTv
    ) {
        this.rootView = rootView;
        this.channelNameTv = channelNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStartChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStartChannelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout comes from io.brasarel.app.R while channelNameTv comes from the imported R
        // class; the two must agree with the layout.
        View root = inflater.inflate(io.brasarel.app.R.layout.list_item_start_channel, parent, false);
        // Attaching happens here, after inflation, so the binding wraps the item root rather than
        // parent. parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStartChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // channelNameTv is the only lookup, so it is the only id the exception can name.
            id = R.id.channelNameTv;
            TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
            if (channelNameTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind gets a root that is not a
            // ConstraintLayout.
            return new ListItemStartChannelBinding(
                (ConstraintLayout) rootView,
                channelNameTv
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
