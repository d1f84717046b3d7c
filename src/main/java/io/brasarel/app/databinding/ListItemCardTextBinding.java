/*
 * Gives typed, non-null access to the views of the list_item_card_text layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order
 * and throws on the first one absent. Two children are not stored as raw views but handed to
 * IncludeTextBinding.bind and IncludeUserHeaderBinding.bind, and the returned bindings are kept.
 * An instance exists only when all five children were found under a ConstraintLayout root.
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
 * Simple data binding generated from list_item_card_text
 * io.brasarel.app.databinding.ListItemCardTextBinding
 */
public final class ListItemCardTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView source;

    /**
     * Holds the binding that IncludeTextBinding.bind returned for the found textView, not the view
     * itself.
     */
    @NonNull
    public final IncludeTextBinding textView;

    @NonNull
    public final TextView translate;

    @NonNull
    public final IncludeUserHeaderBinding userView;

    private ListItemCardTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView headline,
            @NonNull TextView source,
            @NonNull IncludeTextBinding textView,
            @NonNull TextView translate,
            @NonNull IncludeUserHeaderBinding userView
    ) {
        this.rootView = rootView;
        this.headline = headline;
        this.source = source;
        this.textView = textView;
        this.translate = translate;
        this.userView = userView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCardTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCardTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent with attach set to false gives the root layout params from
        // parent but still returns the item root rather than parent. Attaching is then done by
        // hand below. A true attachToParent needs a non-null parent, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.list_item_card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCardTextBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the search, so a break leaves id on the first
        // missing view. With headline found and source absent, id equals R.id.source and the later
        // views are never searched.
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

            id = R.id.textView;
            View textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            IncludeTextBinding binding_textView = IncludeTextBinding.bind(textView);

            // translate is resolved through a different R class than the other ids. Its value must
            // equal the id used in the inflated layout, or the lookup returns null and bind
            // throws.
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

            // The cast throws ClassCastException when bind is handed a root that is not a
            // ConstraintLayout.
            return new ListItemCardTextBinding(
                (ConstraintLayout) rootView,
                headline,
                source,
                binding_textView,
                translate,
                binding_userView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
