/*
 * Binds the list_item_footer layout, a ConstraintLayout holding a ProgressBar and a TextView, to
 * final fields. inflate creates the tree and passes its root to bind. bind finds progress and then
 * textView6, and throws naming the first id it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

/**
 * Simple data binding generated from list_item_footer
 * io.brasarel.app.databinding.ListItemFooterBinding
 */
@SuppressWarnings("ALL")
public final class ListItemFooterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView textView6;

    private ListItemFooterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progress,
            @NonNull TextView textView6
    ) {
        this.rootView = rootView;
        this.progress = progress;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is taken from io.brasarel.app.R while the view ids below mostly come from the
        // imported chat_ui R class.
        View root = inflater.inflate(io.brasarel.app.R.layout.list_item_footer, parent, false);
        // With attachToParent true the root is added to parent after inflation, so parent must
        // then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // progress is read from the imported R class and textView6 from the app R class.
            // Whichever does not match the inflated layout is the one named in the exception.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = io.brasarel.app.R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Reached only when both views were found. The cast still needs a ConstraintLayout
            // root.
            return new ListItemFooterBinding(
                (ConstraintLayout) rootView,
                progress,
                textView6
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
