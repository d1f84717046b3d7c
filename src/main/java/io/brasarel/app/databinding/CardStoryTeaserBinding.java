package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.views.MediaImage;
import io.brasarel.app.R;

/**
 * A view binding for the {@code card_story_teaser.xml} file.
 */
public final class CardStoryTeaserBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Unlike the story card, the root is not exposed as a field; use getRoot for it.
     */
    public final MediaImage cardStoryTeaserImage;
    public final TextView cardStoryTeaserSubtitle;
    public final TextView cardStoryTeaserTitle;

    private CardStoryTeaserBinding(
            final ConstraintLayout rootView,
            final MediaImage cardStoryTeaserImage,
            final TextView cardStoryTeaserSubtitle,
            final TextView cardStoryTeaserTitle
    ) {
        this.rootView = rootView;
        this.cardStoryTeaserImage = cardStoryTeaserImage;
        this.cardStoryTeaserSubtitle = cardStoryTeaserSubtitle;
        this.cardStoryTeaserTitle = cardStoryTeaserTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the {@link View} to this file.
     *
     * @param view The view.
     *
     * @return A newly bound instance of {@link CardStoryTeaserBinding}.
     */
    public static CardStoryTeaserBinding bind(final View view) {
        // Each child is looked up below the root and checked for null before the next, so the
        // first missing id is the one reported.
        final MediaImage cardStoryTeaserImage = ViewBindings.findChildViewById(view, R.id.cardStoryTeaserImage);
        if (cardStoryTeaserImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.cardStoryTeaserImage))
            );
        }

        // A view of another class under this id fails with a ClassCastException, not with the null
        // check.
        final TextView cardStoryTeaserSubtitle = ViewBindings.findChildViewById(view, R.id.cardStoryTeaserSubtitle);
        if (cardStoryTeaserSubtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.cardStoryTeaserSubtitle))
            );
        }

        final TextView cardStoryTeaserTitle = ViewBindings.findChildViewById(view, R.id.cardStoryTeaserTitle);
        if (cardStoryTeaserTitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.cardStoryTeaserTitle))
            );
        }

        // The root cast fails for any layout whose root is not a ConstraintLayout.
        return new CardStoryTeaserBinding(
            (ConstraintLayout)view, cardStoryTeaserImage, cardStoryTeaserSubtitle, cardStoryTeaserTitle
        );
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     *
     * @return A newly inflated and bound instance of {@link CardStoryTeaserBinding}.
     */
    public static CardStoryTeaserBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @param parent   The parent of the view.
     * @param attach   {@code True} if the view should be attached to the parent,
     *                 otherwise {@code false}.
     *
     * @return A newly inflated and bound instance of {@link CardStoryTeaserBinding}.
     */
    public static CardStoryTeaserBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attach
    ) {
        // Inflated with attachToRoot false so parent only supplies layout params; attaching
        // happens below on request.
        final View view = inflater.inflate(R.layout.card_story_teaser, parent, false);
        if (attach) {
            // Requires a non-null parent when attach is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
