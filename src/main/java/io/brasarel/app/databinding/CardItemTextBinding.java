package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * A view binding for the {@code card_item_text.xml} file.
 */
public final class CardItemTextBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout cardCommentRoot;

    private CardItemTextBinding(final LinearLayout rootView, final LinearLayout cardCommentRoot) {
        this.rootView = rootView;
        this.cardCommentRoot = cardCommentRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the {@link View} to this file.
     *
     * @param view The view.
     * @return A newly bound instance of {@link CardItemTextBinding}.
     */
    public static CardItemTextBinding bind(final View view) {
        // The cast assumes card_comment_root is a LinearLayout in card_item_text; another type
        // throws ClassCastException.
        final LinearLayout cardCommentRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_comment_root);
        // A missing child fails fast, naming the absent id from the resources.
        if (cardCommentRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_comment_root))
            );
        }
        // The root is cast directly, so bind requires a LinearLayout root.
        return new CardItemTextBinding((LinearLayout) view, cardCommentRoot);
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @return A newly inflated and bound instance of {@link CardItemTextBinding}.
     */
    public static CardItemTextBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @param parent   The parent of the view.
     * @param attach   {@code True} if the view should be attached to the parent,
     *                 otherwise {@code false}.
     * @return A newly inflated and bound instance of {@link CardItemTextBinding}.
     */
    public static CardItemTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // Inflated with attachToRoot false so parent only supplies layout params; attaching
        // happens below on request.
        final View view = inflater.inflate(R.layout.card_item_text, parent, false);
        if (attach) {
            // Requires a non-null parent when attach is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
