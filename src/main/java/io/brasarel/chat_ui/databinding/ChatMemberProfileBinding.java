package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.chat_ui.R;

import java.util.Objects;

/**
 * A view binding-derivative class for R.layout.chat_member_profile.
 */
public final class ChatMemberProfileBinding
    implements ViewBinding
{
    /**
     * Binding for R.layout.chat_member_profile. It exposes only the root, because no child views
     * are bound.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so that instances only come from bind().
     */
    private ChatMemberProfileBinding(
        @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The caller is responsible for managing the lifecycle of this object.
     *
     * @param inflater The LayoutInflater used to inflate this view.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ChatMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from the root element are not applied yet.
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
    public static ChatMemberProfileBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates unattached so that root is the layout's own root.
        View root = inflater.inflate(R.layout.chat_member_profile, parent, false);
        // A null parent with attachToParent true throws a NullPointerException from addView.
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
    public static ChatMemberProfileBinding bind(@NonNull View rootView) {
        // Rejects null with the message "rootView". No child views are looked up, so bind() never
        // fails for a missing id.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the root element is not a ConstraintLayout.
        return new ChatMemberProfileBinding((ConstraintLayout) rootView);
    }
}
