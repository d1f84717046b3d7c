/*
 * Turns the activity_chat_detail layout into one object with a typed, non-null reference to each
 * required child view. Either inflate method loads the layout without attaching it, adds it to the
 * parent if asked, and then calls bind. bind looks up each child by ID in a fixed order and passes
 * the results to the private constructor. The pushSettings child is the root of a nested layout,
 * so it is wrapped in its own ChatDetailsItemNotificationsBinding rather than kept as a plain
 * view. If any lookup fails, bind throws a NullPointerException naming the missing resource
 * instead of returning a partial binding.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

/**
 * A view binding-derivative class for R.layout.activity_chat_detail.
 */
public final class ActivityChatDetailBinding
    implements ViewBinding
{
    /**
     * The view handed to bind, kept so getRoot can return it; bind casts it to LinearLayout, so a
     * root of any other type fails with ClassCastException once every child has been found.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * R.id.barrier_info
     */
    @NonNull
    public final Barrier barrierInfo;

    /**
     * R.id.barrier_info_title
     */
    @NonNull
    public final Barrier barrierInfoTitle;

    /**
     * R.id.barrier_pinned
     */
    @NonNull
    public final Barrier barrierPinned;

    /**
     * R.id.btn_action
     */
    @NonNull
    public final TextView btnAction;

    /**
     * R.id.btn_see_all
     */
    @NonNull
    public final TextView btnSeeAll;

    /**
     * R.id.chatInfo
     */
    @NonNull
    public final LinearLayout chatInfo;

    /**
     * R.id.divider_info
     */
    @NonNull
    public final View dividerInfo;

    /**
     * R.id.divider_members
     */
    @NonNull
    public final View dividerMembers;

    /**
     * R.id.divider_pinned
     */
    @NonNull
    public final View dividerPinned;

    /**
     * R.id.info_chat_access_type
     */
    @NonNull
    public final TextView infoChatAccessType;

    /**
     * R.id.info_chat_created
     */
    @NonNull
    public final TextView infoChatCreated;

    /**
     * R.id.info_chat_description
     */
    @NonNull
    public final TextView infoChatDescription;

    /**
     * R.id.info_chat_image
     */
    @NonNull
    public final CircleImageView infoChatImage;

    /**
     * R.id.info_chat_members_count
     */
    @NonNull
    public final TextView infoChatMembersCount;

    /**
     * R.id.info_chat_title
     */
    @NonNull
    public final TextView infoChatTitle;

    /**
     * R.id.info_chat_type
     */
    @NonNull
    public final TextView infoChatType;

    /**
     * R.id.info_pinned_description
     */
    @NonNull
    public final TextView infoPinnedDescription;

    /**
     * R.id.info_pinned_image
     */
    @NonNull
    public final ImageView infoPinnedImage;

    /**
     * R.id.info_pinned_title
     */
    @NonNull
    public final TextView infoPinnedTitle;

    /**
     * R.id.label_access_type
     */
    @NonNull
    public final TextView labelAccessType;

    /**
     * R.id.label_chat_type
     */
    @NonNull
    public final TextView labelChatType;

    /**
     * R.id.label_created
     */
    @NonNull
    public final TextView labelCreated;

    /**
     * R.id.label_info
     */
    @NonNull
    public final TextView labelInfo;

    /**
     * R.id.label_members
     */
    @NonNull
    public final TextView labelMembers;

    /**
     * R.id.label_members_count
     */
    @NonNull
    public final TextView labelMembersCount;

    /**
     * R.id.label_members_more
     */
    @NonNull
    public final TextView labelMembersMore;

    /**
     * R.id.label_pinned
     */
    @NonNull
    public final TextView labelPinned;

    /**
     * R.id.members_container
     */
    @NonNull
    public final LinearLayout membersContainer;

    /**
     * R.id.pushSettings
     */
    @NonNull
    public final ChatDetailsItemNotificationsBinding pushSettings;

    /**
     * R.id.report_an_abuse
     */
    @NonNull
    public final TextView reportAnAbuse;

    /**
     * R.id.toolbar
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * R.id.view
     */
    @NonNull
    public final View view;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already been
     * null-checked there. Most parameters share the type TextView, so swapping two of them in the
     * call from bind would still compile but would silently connect fields to the wrong views.
     */
    private ActivityChatDetailBinding(
        @NonNull LinearLayout rootView,
        @NonNull Barrier barrierInfo,
        @NonNull Barrier barrierInfoTitle,
        @NonNull Barrier barrierPinned,
        @NonNull TextView btnAction,
        @NonNull TextView btnSeeAll,
        @NonNull LinearLayout chatInfo,
        @NonNull View dividerInfo,
        @NonNull View dividerMembers,
        @NonNull View dividerPinned,
        @NonNull TextView infoChatAccessType,
        @NonNull TextView infoChatCreated,
        @NonNull TextView infoChatDescription,
        @NonNull CircleImageView infoChatImage,
        @NonNull TextView infoChatMembersCount,
        @NonNull TextView infoChatTitle,
        @NonNull TextView infoChatType,
        @NonNull TextView infoPinnedDescription,
        @NonNull ImageView infoPinnedImage,
        @NonNull TextView infoPinnedTitle,
        @NonNull TextView labelAccessType,
        @NonNull TextView labelChatType,
        @NonNull TextView labelCreated,
        @NonNull TextView labelInfo,
        @NonNull TextView labelMembers,
        @NonNull TextView labelMembersCount,
        @NonNull TextView labelMembersMore,
        @NonNull TextView labelPinned,
        @NonNull LinearLayout membersContainer,
        @NonNull ChatDetailsItemNotificationsBinding pushSettings,
        @NonNull TextView reportAnAbuse,
        @NonNull Toolbar toolbar,
        @NonNull View view
    ) {
        this.rootView = rootView;
        this.barrierInfo = barrierInfo;
        this.barrierInfoTitle = barrierInfoTitle;
        this.barrierPinned = barrierPinned;
        this.btnAction = btnAction;
        this.btnSeeAll = btnSeeAll;
        this.chatInfo = chatInfo;
        this.dividerInfo = dividerInfo;
        this.dividerMembers = dividerMembers;
        this.dividerPinned = dividerPinned;
        this.infoChatAccessType = infoChatAccessType;
        this.infoChatCreated = infoChatCreated;
        this.infoChatDescription = infoChatDescription;
        this.infoChatImage = infoChatImage;
        this.infoChatMembersCount = infoChatMembersCount;
        this.infoChatTitle = infoChatTitle;
        this.infoChatType = infoChatType;
        this.infoPinnedDescription = infoPinnedDescription;
        this.infoPinnedImage = infoPinnedImage;
        this.infoPinnedTitle = infoPinnedTitle;
        this.labelAccessType = labelAccessType;
        this.labelChatType = labelChatType;
        this.labelCreated = labelCreated;
        this.labelInfo = labelInfo;
        this.labelMembers = labelMembers;
        this.labelMembersCount = labelMembersCount;
        this.labelMembersMore = labelMembersMore;
        this.labelPinned = labelPinned;
        this.membersContainer = membersContainer;
        // Holds the nested binding, not the raw included view; that view is reachable through
        // pushSettings.getRoot().
        this.pushSettings = pushSettings;
        this.reportAnAbuse = reportAnAbuse;
        this.toolbar = toolbar;
        this.view = view;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get a LinearLayout without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance on every call; nothing here creates or replaces views after
        // bind.
        return this.rootView;
    }

    /**
     * The caller is responsible for managing the lifecycle of this object.
     *
     * @param inflater The LayoutInflater used to inflate this view.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // layout_ attributes on the layout's root element are not applied to the returned root.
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
    public static ActivityChatDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates with attach set to false. With true, LayoutInflater returns the parent
        // instead of the new root, and bind would then search and cast the wrong view; the parent
        // is still passed so the root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
        // Attaching is done by hand after inflation. If attachToParent is true but parent is null,
        // addView throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attach, so if a child is missing the exception is thrown while the
        // root is already added to the parent.
        return bind(root);
    }

    /**
     * Binds an inflated view to a new instance of the view binding object.
     * @param rootView The inflated view.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityChatDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; when a lookup fails, this is the value the error
        // message after the block reports.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw below. The checks run in field order and stop at the first miss, so
        // only one missing ID is reported even when several are absent.
        missingId: {
            id = R.id.barrier_info;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. Its result type is inferred from the variable, so a view with this
            // ID but of another class fails with ClassCastException here rather than returning
            // null.
            Barrier barrierInfo = ViewBindings.findChildViewById(rootView, id);
            if (barrierInfo == null) {
                break missingId;
            }

            id = R.id.barrier_info_title;
            Barrier barrierInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (barrierInfoTitle == null) {
                break missingId;
            }

            id = R.id.barrier_pinned;
            Barrier barrierPinned = ViewBindings.findChildViewById(rootView, id);
            if (barrierPinned == null) {
                break missingId;
            }

            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_see_all;
            TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeAll == null) {
                break missingId;
            }

            id = R.id.chatInfo;
            // chatInfo and membersContainer are bound as LinearLayout, the same type as the root,
            // but they are separate views found by their own IDs.
            LinearLayout chatInfo = ViewBindings.findChildViewById(rootView, id);
            if (chatInfo == null) {
                break missingId;
            }

            id = R.id.divider_info;
            // The three divider views are bound as plain View, so callers can only use general
            // View operations such as visibility on them.
            View dividerInfo = ViewBindings.findChildViewById(rootView, id);
            if (dividerInfo == null) {
                break missingId;
            }

            id = R.id.divider_members;
            View dividerMembers = ViewBindings.findChildViewById(rootView, id);
            if (dividerMembers == null) {
                break missingId;
            }

            id = R.id.divider_pinned;
            View dividerPinned = ViewBindings.findChildViewById(rootView, id);
            if (dividerPinned == null) {
                break missingId;
            }

            id = R.id.info_chat_access_type;
            TextView infoChatAccessType = ViewBindings.findChildViewById(rootView, id);
            if (infoChatAccessType == null) {
                break missingId;
            }

            id = R.id.info_chat_created;
            TextView infoChatCreated = ViewBindings.findChildViewById(rootView, id);
            if (infoChatCreated == null) {
                break missingId;
            }

            id = R.id.info_chat_description;
            TextView infoChatDescription = ViewBindings.findChildViewById(rootView, id);
            if (infoChatDescription == null) {
                break missingId;
            }

            id = R.id.info_chat_image;
            // CircleImageView comes from the de.hdodenhof library, so the layout must declare this
            // exact class under info_chat_image or the assignment fails.
            CircleImageView infoChatImage = ViewBindings.findChildViewById(rootView, id);
            if (infoChatImage == null) {
                break missingId;
            }

            id = R.id.info_chat_members_count;
            TextView infoChatMembersCount = ViewBindings.findChildViewById(rootView, id);
            if (infoChatMembersCount == null) {
                break missingId;
            }

            id = R.id.info_chat_title;
            TextView infoChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoChatTitle == null) {
                break missingId;
            }

            id = R.id.info_chat_type;
            TextView infoChatType = ViewBindings.findChildViewById(rootView, id);
            if (infoChatType == null) {
                break missingId;
            }

            id = R.id.info_pinned_description;
            TextView infoPinnedDescription = ViewBindings.findChildViewById(rootView, id);
            if (infoPinnedDescription == null) {
                break missingId;
            }

            id = R.id.info_pinned_image;
            // Bound as ImageView; a subclass declared in the layout also matches, because the
            // inferred type only requires assignability.
            ImageView infoPinnedImage = ViewBindings.findChildViewById(rootView, id);
            if (infoPinnedImage == null) {
                break missingId;
            }

            id = R.id.info_pinned_title;
            TextView infoPinnedTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoPinnedTitle == null) {
                break missingId;
            }

            id = R.id.label_access_type;
            TextView labelAccessType = ViewBindings.findChildViewById(rootView, id);
            if (labelAccessType == null) {
                break missingId;
            }

            id = R.id.label_chat_type;
            TextView labelChatType = ViewBindings.findChildViewById(rootView, id);
            if (labelChatType == null) {
                break missingId;
            }

            id = R.id.label_created;
            TextView labelCreated = ViewBindings.findChildViewById(rootView, id);
            if (labelCreated == null) {
                break missingId;
            }

            id = R.id.label_info;
            TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
            if (labelInfo == null) {
                break missingId;
            }

            id = R.id.label_members;
            TextView labelMembers = ViewBindings.findChildViewById(rootView, id);
            if (labelMembers == null) {
                break missingId;
            }

            id = R.id.label_members_count;
            TextView labelMembersCount = ViewBindings.findChildViewById(rootView, id);
            if (labelMembersCount == null) {
                break missingId;
            }

            id = R.id.label_members_more;
            TextView labelMembersMore = ViewBindings.findChildViewById(rootView, id);
            if (labelMembersMore == null) {
                break missingId;
            }

            id = R.id.label_pinned;
            TextView labelPinned = ViewBindings.findChildViewById(rootView, id);
            if (labelPinned == null) {
                break missingId;
            }

            id = R.id.members_container;
            LinearLayout membersContainer = ViewBindings.findChildViewById(rootView, id);
            if (membersContainer == null) {
                break missingId;
            }

            id = R.id.pushSettings;
            // Looked up as a plain View because it is the root of another layout whose children
            // are bound separately.
            View pushSettings = ViewBindings.findChildViewById(rootView, id);
            if (pushSettings == null) {
                break missingId;
            }
            // The nested bind checks its own two children. If one is missing, that call throws
            // with the inner ID, not R.id.pushSettings, and the remaining lookups in this block
            // never run.
            ChatDetailsItemNotificationsBinding binding_pushSettings = ChatDetailsItemNotificationsBinding.bind(pushSettings);

            id = R.id.report_an_abuse;
            TextView reportAnAbuse = ViewBindings.findChildViewById(rootView, id);
            if (reportAnAbuse == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view;
            // Bound as plain View under the ID named view; the field of the same name exposes it.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all lookups succeed, so every constructor argument is non-null.
            // The root cast to LinearLayout happens only at this point, after every child has been
            // found.
            return new ActivityChatDetailBinding((LinearLayout) rootView, barrierInfo,
                    barrierInfoTitle, barrierPinned, btnAction, btnSeeAll, chatInfo, dividerInfo,
                    dividerMembers, dividerPinned, infoChatAccessType, infoChatCreated,
                    infoChatDescription, infoChatImage, infoChatMembersCount, infoChatTitle,
                    infoChatType, infoPinnedDescription, infoPinnedImage, infoPinnedTitle,
                    labelAccessType, labelChatType, labelCreated, labelInfo, labelMembers,
                    labelMembersCount, labelMembersMore, labelPinned, membersContainer,
                    binding_pushSettings, reportAnAbuse, toolbar, view);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails loudly instead of returning null, so every successful bind returns a binding whose
        // fields are all set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
