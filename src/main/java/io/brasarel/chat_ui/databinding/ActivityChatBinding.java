package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;
import io.brasarel.chat_ui.views.ChatHeaderView;
import io.brasarel.chat_ui.views.FabUnreadMessages;
import io.brasarel.chat_ui.views.MessageEditView;

/**
 * A view binding-derivative class for R.layout.activity_chat.
 */
public final class ActivityChatBinding
    implements ViewBinding
{
    /**
     * Binding for R.layout.activity_chat. Every field is filled in bind(), so none is null once an
     * instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * R.id.chatHeader
     */
    @NonNull
    public final ChatHeaderView chatHeader;

    /**
     * R.id.fabUnread
     */
    @NonNull
    public final FabUnreadMessages fabUnread;

    /**
     * R.id.mention_suggestions_rv
     */
    @NonNull
    public final RecyclerView mentionSuggestionsRv;

    /**
     * R.id.messageEditor
     */
    @NonNull
    public final MessageEditView messageEditor;

    /**
     * R.id.rvMessagesList
     */
    @NonNull
    public final RecyclerView rvMessagesList;

    /**
     * R.id.toolbar
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that instances only come from bind(), after every required view has been found.
     */
    private ActivityChatBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ChatHeaderView chatHeader,
        @NonNull FabUnreadMessages fabUnread,
        @NonNull RecyclerView mentionSuggestionsRv,
        @NonNull MessageEditView messageEditor,
        @NonNull RecyclerView rvMessagesList,
        @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.chatHeader = chatHeader;
        this.fabUnread = fabUnread;
        this.mentionSuggestionsRv = mentionSuggestionsRv;
        this.messageEditor = messageEditor;
        this.rvMessagesList = rvMessagesList;
        this.toolbar = toolbar;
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
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params, so its size attributes are not
        // applied until it is added somewhere.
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
    public static ActivityChatBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToParent false on purpose, so that the returned root is the layout
        // root rather than parent. bind() then searches that root directly.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // If attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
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
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // id always holds the last id that was looked up, so after a break it names the view that
        // was not found.
        int id;
        // The first lookup that returns null breaks out to the throw below. The order of the
        // lookups decides which id is reported when several views are absent.
        missingId: {
            id = R.id.chatHeader;
            // findChildViewById searches below rootView. A view matched only by the root itself is
            // not found.
            ChatHeaderView chatHeader = ViewBindings.findChildViewById(rootView, id);
            if (chatHeader == null) {
                break missingId;
            }

            id = R.id.fabUnread;
            FabUnreadMessages fabUnread = ViewBindings.findChildViewById(rootView, id);
            if (fabUnread == null) {
                break missingId;
            }

            id = R.id.mention_suggestions_rv;
            RecyclerView mentionSuggestionsRv = ViewBindings.findChildViewById(rootView, id);
            if (mentionSuggestionsRv == null) {
                break missingId;
            }

            id = R.id.messageEditor;
            MessageEditView messageEditor = ViewBindings.findChildViewById(rootView, id);
            if (messageEditor == null) {
                break missingId;
            }

            id = R.id.rvMessagesList;
            RecyclerView rvMessagesList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessagesList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new ActivityChatBinding((ConstraintLayout) rootView, chatHeader, fabUnread,
                    mentionSuggestionsRv, messageEditor, rvMessagesList, toolbar);
        }
        // getResourceName turns the numeric id into its resource name for the message. It throws
        // if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
