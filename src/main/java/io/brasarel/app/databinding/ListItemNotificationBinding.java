/*
 * Binds the list_item_notification layout to typed fields: an icon, three text views and the
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind finds imOpenIn,
 * tvMessage, tvTime and tvTitle by id in that order and throws naming the first one absent. The
 * root itself is cast rather than searched for, and is exposed twice: as rootView through getRoot
 * and as the public root field.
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
 * Simple data binding generated from list_item_notification
 * io.brasarel.app.databinding.ListItemNotificationBinding
 */
public final class ListItemNotificationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imOpenIn;

    /**
     * Same object as rootView. It is set from the cast in bind, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ListItemNotificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imOpenIn,
            @NonNull ConstraintLayout root,
            @NonNull TextView tvMessage,
            @NonNull TextView tvTime,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.imOpenIn = imOpenIn;
        this.root = root;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNotificationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout comes from io.brasarel.app.R while the view ids come from the imported R class;
        // both must agree with the actual layout.
        View root = inflater.inflate(io.brasarel.app.R.layout.list_item_notification, parent, false);
        // parent must be non-null when attachToParent is true, since the item is attached to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNotificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imOpenIn;
            ImageView imOpenIn = ViewBindings.findChildViewById(rootView, id);
            if (imOpenIn == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root view itself is taken by
            // cast. A root that is not a ConstraintLayout throws ClassCastException at this point,
            // after imOpenIn was already found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ListItemNotificationBinding(
                (ConstraintLayout) rootView,
                imOpenIn,
                root,
                tvMessage,
                tvTime,
                tvTitle
            );
        }
        // id still holds the value set just before the failed lookup, for example R.id.tvTime when
        // tvMessage was found but tvTime was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
