package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.chat_ui.R;

import java.util.Objects;

/**
 * A view binding-derivative class for R.layout.activity_members.
 */
public final class ActivityMembersBinding
    implements ViewBinding
{
    /**
     * Binding for R.layout.activity_members. Both rootView and container refer to the same
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * R.id.container
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Private so that instances only come from bind().
     */
    private ActivityMembersBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The caller is responsible for managing the lifecycle of this object.
     *
     * @param inflater The LayoutInflater used to inflate this view.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * The caller is responsible for managing the lifecycle of this object.
     *
     * @param inflater The LayoutInflater used to inflate this view.
     * @param parent If provided, the view hierarchy into which to attach the result of inflation.
     * @param attachToParent Whether to attach the result of inflation to {@code parent}.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityMembersBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates unattached so that the layout root, not parent, is passed to bind().
        View root = inflater.inflate(R.layout.activity_members, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds an inflated view to a new instance of the view binding object.
     * @param rootView The inflated view.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityMembersBinding bind(@NonNull View rootView) {
        // Fails fast with the message "rootView" when given null. No child lookup follows, so a
        // missing R.id.container is never reported.
        Objects.requireNonNull(rootView, "rootView");

        // The root view itself is the container
        FrameLayout container = (FrameLayout) rootView;

        // The same instance is used for both fields, so getRoot() and container are always
        // identical. Any FrameLayout root is accepted whatever its id; any other root type throws
        // ClassCastException on the cast above.
        return new ActivityMembersBinding(container, container);
    }
}
