/*
 * Gives typed access to the review dialog layout, whose root is a FrameLayout with seven required
 * child views. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by ID and either returns an instance with every field set or throws a
 * NullPointerException naming the first ID it could not find. The fields are final and set only by
 * the private constructor, so any instance that exists holds all seven views.
 */
package io.brasarel.in_app_review.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.in_app_review.ui.R;

@SuppressWarnings("javadoc")
public final class IarDialogInAppReviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView iarDontAsk;

    @NonNull
    public final ImageView iarLogo;

    @NonNull
    public final TextView iarMessage;

    @NonNull
    public final TextView iarPopupNo;

    @NonNull
    public final TextView iarPopupYes;

    @NonNull
    public final TextView iarRemindMe;

    @NonNull
    public final TextView iarTitle;

    private IarDialogInAppReviewBinding(@NonNull FrameLayout rootView, @NonNull TextView iarDontAsk,
            @NonNull ImageView iarLogo, @NonNull TextView iarMessage, @NonNull TextView iarPopupNo,
            @NonNull TextView iarPopupYes, @NonNull TextView iarRemindMe, @NonNull TextView iarTitle) {
        this.rootView = rootView;
        this.iarDontAsk = iarDontAsk;
        this.iarLogo = iarLogo;
        this.iarMessage = iarMessage;
        this.iarPopupNo = iarPopupNo;
        this.iarPopupYes = iarPopupYes;
        this.iarRemindMe = iarRemindMe;
        this.iarTitle = iarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IarDialogInAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IarDialogInAppReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so it returns the new layout root rather than parent,
        // which is the view bind needs. Attaching is then done by hand, so a true flag with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.iar_dialog_in_app_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IarDialogInAppReviewBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the ID of the first missing child view.
        int id;
        // The lookups run in field order and stop at the first failure. For example, if
        // iar_dont_ask is present and iar_logo is absent, the second break leaves id set to
        // R.id.iar_logo, iar_message is never searched, and the message ends in "id/iar_logo".
        missingId: {
            id = R.id.iar_dont_ask;
            // The lookup's return type comes from this assignment, so a view with this ID that is
            // not a TextView throws ClassCastException instead of breaking.
            TextView iarDontAsk = ViewBindings.findChildViewById(rootView, id);
            if (iarDontAsk == null) {
                break missingId;
            }

            id = R.id.iar_logo;
            ImageView iarLogo = ViewBindings.findChildViewById(rootView, id);
            if (iarLogo == null) {
                break missingId;
            }

            id = R.id.iar_message;
            TextView iarMessage = ViewBindings.findChildViewById(rootView, id);
            if (iarMessage == null) {
                break missingId;
            }

            id = R.id.iar_popup_no;
            TextView iarPopupNo = ViewBindings.findChildViewById(rootView, id);
            if (iarPopupNo == null) {
                break missingId;
            }

            id = R.id.iar_popup_yes;
            TextView iarPopupYes = ViewBindings.findChildViewById(rootView, id);
            if (iarPopupYes == null) {
                break missingId;
            }

            id = R.id.iar_remind_me;
            TextView iarRemindMe = ViewBindings.findChildViewById(rootView, id);
            if (iarRemindMe == null) {
                break missingId;
            }

            id = R.id.iar_title;
            TextView iarTitle = ViewBindings.findChildViewById(rootView, id);
            if (iarTitle == null) {
                break missingId;
            }

            // The root is cast only after all seven children are found, so a root that is not a
            // FrameLayout fails with ClassCastException, not with the missing-view error.
            return new IarDialogInAppReviewBinding((FrameLayout) rootView, iarDontAsk, iarLogo, iarMessage, iarPopupNo,
                    iarPopupYes, iarRemindMe, iarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
