/*
 * Wraps a layout whose root is a single TextView, so rootView and storyTitle refer to the same
 * view object.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

/**
 * Simple data binding generated from list_item_include_story_header
 * io.brasarel.app.databinding.ListItemIncludeStoryHeaderBinding
 */
@SuppressWarnings("ALL")
public final class ListItemIncludeStoryHeaderBinding implements ViewBinding {

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView storyTitle;

    private ListItemIncludeStoryHeaderBinding(
            @NonNull TextView rootView,
            @NonNull TextView storyTitle
    ) {
        this.rootView = rootView;
        this.storyTitle = storyTitle;
    }

    @NonNull
    public static ListItemIncludeStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemIncludeStoryHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. The root is attached by addView only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_include_story_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemIncludeStoryHeaderBinding bind(@NonNull View rootView) {
        // No child lookup happens in this bind, so this null check and the cast below are its only
        // checks.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException for a root that is not a TextView. getRoot and
        // storyTitle then return the same instance.
        TextView storyTitle = (TextView) rootView;

        return new ListItemIncludeStoryHeaderBinding((TextView) rootView, storyTitle);
    }
}
