/*
 * Turns the card_social layout into a typed holder of its views. Inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, then passes the root to bind. Bind
 * looks up ten child views by id and throws a NullPointerException naming the first id it cannot
 * find. The root itself is cast to LinearLayout and returned by getRoot. Every field is final and
 * set once in the private constructor, so instances come only from bind or inflate.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

/**
 * A view binding for the {@code card_social.xml} file.
 */
public final class CardSocialBinding implements ViewBinding {

    /**
     * Holds the same view object that was passed to bind, cast to LinearLayout, so getRoot returns
     * the very view the children were searched under.
     */
    private final LinearLayout rootView;

    /**
     * Once an instance exists, none of these fields is null, because bind throws before
     * construction if any lookup fails.
     */
    public final LinearLayout cardHeadlineRoot;
    public final ReactionsView cardReactions;
    public final ImageView cardShare;
    public final ImageView cardShareOutside;
    public final TextView cardTime;
    public final CircleImageView socialCardAvatar;
    public final MediaImage socialCardImage;
    public final TextView socialCardPerson;
    public final TextView socialCardSource;
    public final TextView socialCardText;

    /**
     * Private so that callers cannot skip the lookups and null checks in bind.
     */
    private CardSocialBinding(
        final LinearLayout rootView,
        final LinearLayout cardHeadlineRoot,
        final ReactionsView cardReactions,
        final ImageView cardShare,
        final ImageView cardShareOutside,
        final TextView cardTime,
        final CircleImageView socialCardAvatar,
        final MediaImage socialCardImage,
        final TextView socialCardPerson,
        final TextView socialCardSource,
        final TextView socialCardText
    ) {
        this.rootView = rootView;
        this.cardHeadlineRoot = cardHeadlineRoot;
        this.cardReactions = cardReactions;
        this.cardShare = cardShare;
        this.cardShareOutside = cardShareOutside;
        this.cardTime = cardTime;
        this.socialCardAvatar = socialCardAvatar;
        this.socialCardImage = socialCardImage;
        this.socialCardPerson = socialCardPerson;
        this.socialCardSource = socialCardSource;
        this.socialCardText = socialCardText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the {@link View} to this file.
     *
     * @param view The view.
     * @return A newly bound instance of {@link CardSocialBinding}.
     */
    public static CardSocialBinding bind(final View view) {
        // Lookups run in this fixed order, so when several ids are missing, the exception names
        // the first one in this sequence, starting with cardHeadlineRoot.
        final LinearLayout cardHeadlineRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cardHeadlineRoot);
        if (cardHeadlineRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardHeadlineRoot))
            );
        }

        // The result type is taken from the assignment target, so a view of another class under
        // this id fails with a ClassCastException rather than the NullPointerException below.
        final ReactionsView cardReactions = ViewBindings.findChildViewById(view, R.id.cardReactions);
        if (cardReactions == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardReactions))
            );
        }

        final ImageView cardShare = ViewBindings.findChildViewById(view, R.id.cardShare);
        if (cardShare == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardShare))
            );
        }

        // Both cardShare and cardShareOutside must be present in the layout; neither is optional.
        final ImageView cardShareOutside = ViewBindings.findChildViewById(view, R.id.cardShareOutside);
        if (cardShareOutside == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardShareOutside))
            );
        }

        final TextView cardTime = ViewBindings.findChildViewById(view, R.id.cardTime);
        if (cardTime == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardTime))
            );
        }

        // CircleImageView comes from the hdodenhof circleimageview library, so the layout must
        // declare that exact class for this assignment to succeed.
        final CircleImageView socialCardAvatar = ViewBindings.findChildViewById(view, R.id.socialCardAvatar);
        if (socialCardAvatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.socialCardAvatar))
            );
        }

        final MediaImage socialCardImage = ViewBindings.findChildViewById(view, R.id.socialCardImage);
        if (socialCardImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.socialCardImage))
            );
        }

        final TextView socialCardPerson = ViewBindings.findChildViewById(view, R.id.socialCardPerson);
        if (socialCardPerson == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.socialCardPerson))
            );
        }

        final TextView socialCardSource = ViewBindings.findChildViewById(view, R.id.socialCardSource);
        if (socialCardSource == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.socialCardSource))
            );
        }

        final TextView socialCardText = ViewBindings.findChildViewById(view, R.id.socialCardText);
        if (socialCardText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.socialCardText))
            );
        }

        // The root is cast only after all ten child lookups succeed, so a root that is not a
        // LinearLayout is reported here, not at the first lookup.
        return new CardSocialBinding(
            (LinearLayout) view,
            cardHeadlineRoot,
            cardReactions,
            cardShare,
            cardShareOutside,
            cardTime,
            socialCardAvatar,
            socialCardImage,
            socialCardPerson,
            socialCardSource,
            socialCardText
        );
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @return A newly inflated and bound instance of {@link CardSocialBinding}.
     */
    public static CardSocialBinding inflate(final LayoutInflater inflater) {
        // A null parent means the inflater has no container from which to create layout params for
        // the root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @param parent   The parent of the view.
     * @param attach   {@code True} if the view should be attached to the parent,
     *                 otherwise {@code false}.
     * @return A newly inflated and bound instance of {@link CardSocialBinding}.
     */
    public static CardSocialBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attach
    ) {
        // The third argument is false so that inflate returns this layout's own root and not the
        // parent. The parent is still used to build the root's layout params.
        final View view = inflater.inflate(R.layout.card_social, parent, false);
        // With attach set to true, the parent must not be null, or addView throws. The
        // single-argument inflate avoids this by always passing false.
        if (attach) {
            parent.addView(view);
        }
        // Bind runs on the inflated root whether or not it was attached, so the ids are resolved
        // inside this card only.
        return bind(view);
    }
}
