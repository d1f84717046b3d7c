/*
 * Gives typed access to the image attachment layout: a ConstraintLayout root, also exposed as
 * attachment, with a caption, headline, image, read-more and text child. inflate builds the tree
 * and passes its root to bind. bind resolves the five children in that order and returns a binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * ID.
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
public final class MsgAttachmentImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout attachment;

    @NonNull
    public final TextView msgCaption;

    @NonNull
    public final TextView msgHeadlie;

    @NonNull
    public final ImageView msgImage;

    @NonNull
    public final TextView msgReadMore;

    @NonNull
    public final TextView msgText;

    private MsgAttachmentImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout attachment, @NonNull TextView msgCaption, @NonNull TextView msgHeadlie,
            @NonNull ImageView msgImage, @NonNull TextView msgReadMore, @NonNull TextView msgText) {
        this.rootView = rootView;
        this.attachment = attachment;
        this.msgCaption = msgCaption;
        this.msgHeadlie = msgHeadlie;
        this.msgImage = msgImage;
        this.msgReadMore = msgReadMore;
        this.msgText = msgText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgAttachmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here, so the inflater returns the root itself. A true
        // attachToParent adds it to parent afterwards, which fails on a null parent.
        View root = inflater.inflate(R.layout.msg_attachment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgAttachmentImageBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the ID of the first missing child view.
        int id;
        // For example, if msg_caption and msg_headlie are found but msg_image is absent, id stays
        // at R.id.msg_image and the two text lookups after it never run.
        missingId: {
            // The root doubles as attachment, so both fields point at one view. This cast fails
            // with ClassCastException before any child lookup if the root is not a
            // ConstraintLayout.
            ConstraintLayout attachment = (ConstraintLayout) rootView;

            id = R.id.msg_caption;
            TextView msgCaption = ViewBindings.findChildViewById(rootView, id);
            if (msgCaption == null) {
                break missingId;
            }

            id = R.id.msg_headlie;
            TextView msgHeadlie = ViewBindings.findChildViewById(rootView, id);
            if (msgHeadlie == null) {
                break missingId;
            }

            id = R.id.msg_image;
            // A view with this ID of a type other than ImageView throws ClassCastException here,
            // not the missing-view error.
            ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
            if (msgImage == null) {
                break missingId;
            }

            id = R.id.msg_read_more;
            TextView msgReadMore = ViewBindings.findChildViewById(rootView, id);
            if (msgReadMore == null) {
                break missingId;
            }

            id = R.id.msg_text;
            TextView msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, since three of the
            // children share the TextView type and a swap would still compile.
            return new MsgAttachmentImageBinding((ConstraintLayout) rootView, attachment, msgCaption, msgHeadlie,
                    msgImage, msgReadMore, msgText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
