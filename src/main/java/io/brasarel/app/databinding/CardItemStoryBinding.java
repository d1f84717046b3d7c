package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.views.MediaImage;
import io.brasarel.Nordmann.R;

/**
 * A view binding for the {@code card_item_story.xml} file.
 */
public final class CardItemStoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout cardStory;
    /**
     * MediaImage is a project view, so the layout must declare this exact class for the typed
     * lookup to succeed.
     */
    public final MediaImage cardStoryPreview;
    public final TextView cardStorySubtitle;
    public final TextView cardStoryTitle;

    private CardItemStoryBinding(
            final ConstraintLayout rootView,
            final ConstraintLayout cardStory,
            final MediaImage cardStoryPreview,
            final TextView cardStorySubtitle,
            final TextView cardStoryTitle
    ) {
        this.rootView = rootView;
        this.cardStory = cardStory;
        this.cardStoryPreview = cardStoryPreview;
        this.cardStorySubtitle = cardStorySubtitle;
        this.cardStoryTitle = cardStoryTitle;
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
     * @return A newly bound instance of {@link CardItemStoryBinding}.
     */
    public static CardItemStoryBinding bind(final View view) {
        // The root itself is exposed as cardStory, so cardStory and getRoot always return the same
        // instance.
        final ConstraintLayout cardStory = (ConstraintLayout) view;

        // findChildViewById searches only below the root, so each id here must sit on a
        // descendant, not on the root.
        final MediaImage cardStoryPreview = ViewBindings.findChildViewById(view, R.id.card_story_preview);
        // Each required child is checked in declaration order; the first one missing aborts
        // binding with its resource name.
        if (cardStoryPreview == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.card_story_preview))
            );
        }

        final TextView cardStorySubtitle = ViewBindings.findChildViewById(view, R.id.card_story_subtitle);
        if (cardStorySubtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.card_story_subtitle))
            );
        }

        final TextView cardStoryTitle = ViewBindings.findChildViewById(view, R.id.card_story_title);
        if (cardStoryTitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.card_story_title))
            );
        }

        // Both the root and cardStory come from the same cast of view, so a non-ConstraintLayout
        // root fails at the first cast above.
        return new CardItemStoryBinding(
            (ConstraintLayout)view, cardStory, cardStoryPreview, cardStorySubtitle, cardStoryTitle
        );
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     *
     * @return A newly inflated and bound instance of {@link CardItemStoryBinding}.
     */
    public static CardItemStoryBinding inflate(final LayoutInflater inflater) {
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
     * @return A newly inflated and bound instance of {@link CardItemStoryBinding}.
     */
    public static CardItemStoryBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attach
    ) {
        // The layout is taken from io.brasarel.app.R while ids come from the imported
        // io.brasarel.Nordmann.R; both must resolve to matching resources.
        final View view = inflater.inflate(io.brasarel.app.R.layout.card_item_story, parent, false);
        if (attach) {
            // With attach true, parent must be non-null or addView throws; inflation itself never
            // attaches.
            parent.addView(view);
        }
        return bind(view);
    }
}
