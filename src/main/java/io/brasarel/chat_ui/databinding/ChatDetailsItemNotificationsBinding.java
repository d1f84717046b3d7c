package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

/**
 * A view binding-derivative class for R.layout.chat_details_item_notifications.
 */
public final class ChatDetailsItemNotificationsBinding
    implements ViewBinding
{
    /**
     * Binding for R.layout.chat_details_item_notifications. ActivityChatDetailBinding also uses
     * bind() for the included pushSettings layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * R.id.notificationsStatus
     */
    @NonNull
    public final TextView notificationsStatus;

    /**
     * R.id.notificationsTitle
     */
    @NonNull
    public final TextView notificationsTitle;

    /**
     * Private so that instances only come from bind(), once both text views have been found.
     */
    private ChatDetailsItemNotificationsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView notificationsStatus,
        @NonNull TextView notificationsTitle
    ) {
        this.rootView = rootView;
        this.notificationsStatus = notificationsStatus;
        this.notificationsTitle = notificationsTitle;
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
    public static ChatDetailsItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not applied until it is attached.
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
    public static ChatDetailsItemNotificationsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates unattached so that bind() receives the layout root itself.
        View root = inflater.inflate(R.layout.chat_details_item_notifications, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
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
    public static ChatDetailsItemNotificationsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the throw below names the view that was absent.
        int id;
        // notificationsStatus is checked before notificationsTitle. If both are missing, only
        // notificationsStatus is reported.
        missingId: {
            id = R.id.notificationsStatus;
            TextView notificationsStatus = ViewBindings.findChildViewById(rootView, id);
            if (notificationsStatus == null) {
                break missingId;
            }

            id = R.id.notificationsTitle;
            TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationsTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws. When this is called for an
            // included layout, that means the include's root element.
            return new ChatDetailsItemNotificationsBinding((ConstraintLayout) rootView,
                    notificationsStatus, notificationsTitle);
        }
        // Turns the missing id into its resource name for the message. This throws if the id has
        // no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
