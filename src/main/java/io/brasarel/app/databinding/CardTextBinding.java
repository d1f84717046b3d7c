package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.ReactionsView;

import io.brasarel.app.R;

/**
 * A view binding for the {@code card_text.xml} file.
 */
public final class CardTextBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The field name keeps the resource id's spelling, so renaming either side means changing both
     * the layout and this binding.
     */
    public final Barrier CardContentBarier;
    public final LinearLayout cardHeadlineRoot;
    public final ReactionsView cardReactions;
    public final TextView cardReadMore;
    public final ImageView cardShare;
    public final TextView cardTextText;
    public final TextView cardTime;

    private CardTextBinding(
        final LinearLayout rootView,
        final Barrier CardContentBarier,
        final LinearLayout cardHeadlineRoot,
        final ReactionsView cardReactions,
        final TextView cardReadMore,
        final ImageView cardShare,
        final TextView cardTextText,
        final TextView cardTime
    ) {
        this.rootView = rootView;
        this.CardContentBarier = CardContentBarier;
        this.cardHeadlineRoot = cardHeadlineRoot;
        this.cardReactions = cardReactions;
        this.cardReadMore = cardReadMore;
        this.cardShare = cardShare;
        this.cardTextText = cardTextText;
        this.cardTime = cardTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the {@link View} to this file.
     *
     * @param view The view.
     * @return A newly bound instance of {@link CardTextBinding}.
     */
    public static CardTextBinding bind(final View view) {
        // A Barrier is a helper object but still needs an id in the layout here, or binding fails.
        final Barrier CardContentBarier = ViewBindings.findChildViewById(view, R.id._card_content_barier);
        if (CardContentBarier == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id._card_content_barier))
            );
        }

        // The explicit cast assumes a LinearLayout under this id; another widget type throws
        // ClassCastException.
        final LinearLayout cardHeadlineRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cardHeadlineRoot);
        if (cardHeadlineRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardHeadlineRoot))
            );
        }

        final ReactionsView cardReactions = ViewBindings.findChildViewById(view, R.id.cardReactions);
        if (cardReactions == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardReactions))
            );
        }

        final TextView cardReadMore = ViewBindings.findChildViewById(view, R.id.cardReadMore);
        if (cardReadMore == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardReadMore))
            );
        }

        final ImageView cardShare = ViewBindings.findChildViewById(view, R.id.cardShare);
        if (cardShare == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardShare))
            );
        }

        final TextView cardTextText = ViewBindings.findChildViewById(view, R.id.cardTextText);
        if (cardTextText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardTextText))
            );
        }

        final TextView cardTime = ViewBindings.findChildViewById(view, R.id.cardTime);
        if (cardTime == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardTime))
            );
        }

        // Argument order must match the constructor; the three TextView arguments would still
        // compile if swapped.
        return new CardTextBinding(
                (LinearLayout) view,
                CardContentBarier,
                cardHeadlineRoot,
                cardReactions,
                cardReadMore,
                cardShare,
                cardTextText,
                cardTime
        );
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @return A newly inflated and bound instance of {@link CardTextBinding}.
     */
    public static CardTextBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @param parent   The parent of the view.
     * @param attach   {@code True} if the view should be attached to the parent,
     *                 otherwise {@code false}.
     * @return A newly inflated and bound instance of {@link CardTextBinding}.
     */
    public static CardTextBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attach
    ) {
        // Inflated with attachToRoot false so parent only supplies layout params; attaching
        // happens below on request.
        final View view = inflater.inflate(R.layout.card_text, parent, false);
        if (attach) {
            // Requires a non-null parent when attach is true; the no-parent overload always passes
            // false.
            parent.addView(view);
        }
        return bind(view);
    }
}
