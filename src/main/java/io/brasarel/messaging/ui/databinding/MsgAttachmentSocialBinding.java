/*
 * Gives typed access to the social attachment layout: a ConstraintLayout root with five required
 * children, namely an image, a quote text, and the quote author's avatar, handle and name. inflate
 * builds the tree and hands its root to bind. bind resolves the children in that order and either
 * constructs the binding or throws a NullPointerException naming the first ID it could not find.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

@SuppressWarnings("javadoc")
public final class MsgAttachmentSocialBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView msgImage;

    @NonNull
    public final TextView msgQuote;

    @NonNull
    public final ImageView msgQuoteAuthorAvatar;

    @NonNull
    public final TextView msgQuoteAuthorHandle;

    @NonNull
    public final TextView msgQuoteAuthorName;

    private MsgAttachmentSocialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView msgImage,
            @NonNull TextView msgQuote, @NonNull ImageView msgQuoteAuthorAvatar,
            @NonNull TextView msgQuoteAuthorHandle, @NonNull TextView msgQuoteAuthorName) {
        this.rootView = rootView;
        this.msgImage = msgImage;
        this.msgQuote = msgQuote;
        this.msgQuoteAuthorAvatar = msgQuoteAuthorAvatar;
        this.msgQuoteAuthorHandle = msgQuoteAuthorHandle;
        this.msgQuoteAuthorName = msgQuoteAuthorName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgAttachmentSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because attach is false, the inflater returns the new root rather than parent. Attaching
        // happens only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.msg_attachment_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgAttachmentSocialBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the ID of the first missing child view.
        int id;
        // For example, if msg_image and msg_quote are found but msg_quote_author_avatar is absent,
        // id is R.id.msg_quote_author_avatar at the break. The exception names it, and the handle
        // and name lookups never run.
        missingId: {
            id = R.id.msg_image;
            // The ImageView type is enforced by this assignment, so a view with this ID of another
            // class throws ClassCastException rather than breaking.
            ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
            if (msgImage == null) {
                break missingId;
            }

            id = R.id.msg_quote;
            TextView msgQuote = ViewBindings.findChildViewById(rootView, id);
            if (msgQuote == null) {
                break missingId;
            }

            id = R.id.msg_quote_author_avatar;
            // Two ImageView and three TextView lookups share one pattern; only the ID decides
            // which view is fetched, so an ID swapped with another of the same type would still
            // bind without error.
            ImageView msgQuoteAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (msgQuoteAuthorAvatar == null) {
                break missingId;
            }

            id = R.id.msg_quote_author_handle;
            TextView msgQuoteAuthorHandle = ViewBindings.findChildViewById(rootView, id);
            if (msgQuoteAuthorHandle == null) {
                break missingId;
            }

            id = R.id.msg_quote_author_name;
            TextView msgQuoteAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (msgQuoteAuthorName == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a non-ConstraintLayout root
            // surfaces after the lookups, as ClassCastException.
            return new MsgAttachmentSocialBinding((ConstraintLayout) rootView, msgImage, msgQuote,
                    msgQuoteAuthorAvatar, msgQuoteAuthorHandle, msgQuoteAuthorName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
