/*
 * Gives typed access to the article attachment layout: a ConstraintLayout root with four required
 * children for description, image, source and title. inflate builds the tree and hands its root to
 * bind. bind looks up the children in that order and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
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
public final class MsgAttachmentArticleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView msgDescription;

    @NonNull
    public final ImageView msgImage;

    @NonNull
    public final TextView msgSource;

    @NonNull
    public final TextView msgTitle;

    private MsgAttachmentArticleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgDescription,
            @NonNull ImageView msgImage, @NonNull TextView msgSource, @NonNull TextView msgTitle) {
        this.rootView = rootView;
        this.msgDescription = msgDescription;
        this.msgImage = msgImage;
        this.msgSource = msgSource;
        this.msgTitle = msgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than parent. A true
        // attachToParent then adds the root by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.msg_attachment_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgAttachmentArticleBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the ID of the first missing child view.
        int id;
        // Each ID is stored before its lookup, so a break reports the exact view that failed. For
        // example, if msgDescription and msgImage are found but msgSource is not, id is
        // R.id.msgSource and msgTitle is never searched.
        missingId: {
            id = R.id.msgDescription;
            TextView msgDescription = ViewBindings.findChildViewById(rootView, id);
            if (msgDescription == null) {
                break missingId;
            }

            id = R.id.msgImage;
            // A view with this ID that is not an ImageView throws ClassCastException at this
            // assignment.
            ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
            if (msgImage == null) {
                break missingId;
            }

            id = R.id.msgSource;
            TextView msgSource = ViewBindings.findChildViewById(rootView, id);
            if (msgSource == null) {
                break missingId;
            }

            id = R.id.msgTitle;
            TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
            if (msgTitle == null) {
                break missingId;
            }

            // The root cast runs last, so a non-ConstraintLayout root is detected only after all
            // four children are found.
            return new MsgAttachmentArticleBinding((ConstraintLayout) rootView, msgDescription, msgImage, msgSource,
                    msgTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
