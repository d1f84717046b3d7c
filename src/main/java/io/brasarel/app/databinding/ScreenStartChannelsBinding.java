/*
 * Binds the screen_start_channels layout. inflate builds the tree and hands its root to bind. bind
 * finds four children, a RecyclerView, an image, a text and a plain view, and throws with the id
 * of the first that is absent. The root ConstraintLayout is exposed both by getRoot and as
 * linearLayout3. The RecyclerView id is read from the imported R class, while the other three ids
 * are read from io.brasarel.app.R.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * Holds the views of the screen_start_channels layout; this file imports io.brasarel.Nordmann.R, so
 * unqualified R means that class.
 */
public final class ScreenStartChannelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView channelsRecyclerRv;

    @NonNull
    public final ImageView imageView2;

    /**
     * This is not a child. bind assigns it by casting rootView, so it is the same object as
     * getRoot's result.
     */
    @NonNull
    public final ConstraintLayout linearLayout3;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final View view4;

    /**
     * The constructor is private, so a binding exists only after bind has found all four children.
     */
    private ScreenStartChannelsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView channelsRecyclerRv, @NonNull ImageView imageView2,
            @NonNull ConstraintLayout linearLayout3, @NonNull TextView textView3,
            @NonNull View view4) {
        this.rootView = rootView;
        this.channelsRecyclerRv = channelsRecyclerRv;
        this.imageView2 = imageView2;
        this.linearLayout3 = linearLayout3;
        this.textView3 = textView3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenStartChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenStartChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named from io.brasarel.app.R, while the unqualified R ids below resolve to
        // io.brasarel.Nordmann.R.
        View root = inflater.inflate(io.brasarel.app.R.layout.screen_start_channels, parent, false);
        // parent is used for addView only when attachToParent is true, and must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenStartChannelsBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // A null lookup breaks out of this labelled block with id still set to the id just tried,
        // and the code after the block names it. For example, if textView3 is absent, the
        // RecyclerView and image lookups pass and the textView3 id from io.brasarel.app.R is
        // reported.
        missingId: {
            id = R.id.channelsRecyclerRv;
            RecyclerView channelsRecyclerRv = ViewBindings.findChildViewById(rootView, id);
            if (channelsRecyclerRv == null) {
                break missingId;
            }

            id = io.brasarel.app.R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // The root cast leaves id unchanged. A root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view message.
            ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

            id = io.brasarel.app.R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = io.brasarel.app.R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            return new ScreenStartChannelsBinding((ConstraintLayout) rootView, channelsRecyclerRv,
                    imageView2, linearLayout3, textView3, view4);
        }
        // getResourceName resolves the failed id to its package:type/name text, whichever R class
        // the id came from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
