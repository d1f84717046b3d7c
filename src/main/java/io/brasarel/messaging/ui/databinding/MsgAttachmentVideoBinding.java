/*
 * Gives typed access to the video attachment layout: a ConstraintLayout root, also exposed as
 * attachment, with a Play image, a caption, headline, image, read-more and text. inflate builds
 * the tree and passes it to bind. bind checks Play first, then casts the root, then resolves the
 * remaining five children in order, and throws a NullPointerException naming the first missing ID.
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
public final class MsgAttachmentVideoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView Play;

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

    private MsgAttachmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Play,
            @NonNull ConstraintLayout attachment, @NonNull TextView msgCaption, @NonNull TextView msgHeadlie,
            @NonNull ImageView msgImage, @NonNull TextView msgReadMore, @NonNull TextView msgText) {
        this.rootView = rootView;
        this.Play = Play;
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
    public static MsgAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false, so the inflater returns the new root. When attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.msg_attachment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgAttachmentVideoBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the ID of the first missing child view.
        int id;
        // For example, if _play is present but msg_caption is absent, the break leaves id at
        // R.id.msg_caption and the headline, image, read-more and text lookups are skipped.
        missingId: {
            // Play is resolved before the root cast, so a missing _play view is reported even when
            // the root has the wrong type.
            id = R.id._play;
            ImageView Play = ViewBindings.findChildViewById(rootView, id);
            if (Play == null) {
                break missingId;
            }

            // attachment is the root itself. Casting it here means a wrong root type shows up as
            // ClassCastException only after the _play lookup has succeeded.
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

            // Play and msgImage are both ImageView, and four arguments are TextView, so this
            // argument order must match the constructor exactly; a swap would still compile.
            return new MsgAttachmentVideoBinding((ConstraintLayout) rootView, Play, attachment, msgCaption,
                    msgHeadlie, msgImage, msgReadMore, msgText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
