/*
 * Wraps the loading attachment layout, which exposes no children; its ConstraintLayout root is
 * held both as the root and as attachment. inflate builds the tree, and bind checks and casts the
 * root.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.messaging.ui.R;

@SuppressWarnings("javadoc")
public final class MsgAttachmentLoadingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout attachment;

    private MsgAttachmentLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout attachment) {
        this.rootView = rootView;
        this.attachment = attachment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgAttachmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgAttachmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_attachment_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgAttachmentLoadingBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is caught here with
        // the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // attachment is the same object as the root, so getRoot() and attachment are
        // interchangeable. A root of another type throws ClassCastException.
        ConstraintLayout attachment = (ConstraintLayout) rootView;

        return new MsgAttachmentLoadingBinding((ConstraintLayout) rootView, attachment);
    }
}
