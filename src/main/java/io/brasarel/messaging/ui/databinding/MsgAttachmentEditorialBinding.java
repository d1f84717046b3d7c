/*
 * Gives typed access to the editorial attachment layout: a ConstraintLayout root exposed both as
 * the root and as attachment, plus three required text children. inflate builds the tree and
 * passes it to bind. bind checks the headline, read-more and text views in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

@SuppressWarnings("javadoc")
public final class MsgAttachmentEditorialBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout attachment;

    @NonNull
    public final TextView msgHeadlie;

    @NonNull
    public final TextView msgReadMore;

    @NonNull
    public final TextView msgText;

    private MsgAttachmentEditorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout attachment, @NonNull TextView msgHeadlie,
            @NonNull TextView msgReadMore, @NonNull TextView msgText) {
        this.rootView = rootView;
        this.attachment = attachment;
        this.msgHeadlie = msgHeadlie;
        this.msgReadMore = msgReadMore;
        this.msgText = msgText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgAttachmentEditorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgAttachmentEditorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new root because attach is false. When attachToParent is true,
        // the root is added to parent by hand, which then must not be null.
        View root = inflater.inflate(R.layout.msg_attachment_editorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgAttachmentEditorialBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the ID of the first missing child view.
        int id;
        // For example, if msg_headlie is found but msg_read_more is not, the break leaves id at
        // R.id.msg_read_more and msg_text is never looked up.
        missingId: {
            // attachment is the root itself, not a child, so attachment and getRoot() return the
            // same object. Because this cast comes before any lookup, a wrong root type fails with
            // ClassCastException before any missing child can be reported.
            ConstraintLayout attachment = (ConstraintLayout) rootView;

            id = R.id.msg_headlie;
            TextView msgHeadlie = ViewBindings.findChildViewById(rootView, id);
            if (msgHeadlie == null) {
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

            return new MsgAttachmentEditorialBinding((ConstraintLayout) rootView, attachment, msgHeadlie,
                    msgReadMore, msgText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
