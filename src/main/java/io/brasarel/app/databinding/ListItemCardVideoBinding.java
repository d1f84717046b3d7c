/*
 * Gives typed, non-null access to the views of the list_item_card_video layout. inflate creates
 * the tree and hands its root to bind. bind resolves five children by id in order, stops at the
 * first that is absent and reports it by resource name. The user header and video children are
 * passed to their own binding classes' bind methods, and those bindings are what the fields hold.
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

import io.brasarel.app.R;

/**
 * Simple data binding generated from list_item_card_video
 * io.brasarel.app.databinding.ListItemCardVideoBinding
 */
@SuppressWarnings("ALL")
public final class ListItemCardVideoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView source;

    @NonNull
    public final TextView translate;

    @NonNull
    public final IncludeUserHeaderBinding userView;

    /**
     * Built by IncludeVideoBinding.bind from the view found under R.id.videoView, which is the
     * last lookup in bind.
     */
    @NonNull
    public final IncludeVideoBinding videoView;

    private ListItemCardVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView headline,
            @NonNull TextView source,
            @NonNull TextView translate,
            @NonNull IncludeUserHeaderBinding userView,
            @NonNull IncludeVideoBinding videoView
    ) {
        this.rootView = rootView;
        this.headline = headline;
        this.source = source;
        this.translate = translate;
        this.userView = userView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCardVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is applied by addView after inflation, so the returned binding always
        // wraps the item root even when parent is given. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_card_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCardVideoBinding bind(@NonNull View rootView) {
        int id;
        // If, say, the translate view is absent, the break leaves id at the translate id, and
        // userView and videoView are never searched.
        missingId: {
            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            // Resolved through another R class than the surrounding ids. A value that differs from
            // the layout's id makes the lookup fail here.
            id = io.brasarel.Nordmann.R.id.translate;
            TextView translate = ViewBindings.findChildViewById(rootView, id);
            if (translate == null) {
                break missingId;
            }

            id = R.id.userView;
            View userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }
            IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

            id = R.id.videoView;
            View videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            IncludeVideoBinding binding_videoView = IncludeVideoBinding.bind(videoView);

            return new ListItemCardVideoBinding(
                (ConstraintLayout) rootView,
                headline,
                source,
                translate,
                binding_userView,
                binding_videoView
            );
        }
        // getResourceName converts the id left at the break into a readable package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
