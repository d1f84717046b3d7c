package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * A view binding for the {@code card_item_social.xml} file.
 */
public final class CardItemSocialBinding implements ViewBinding {

    /**
     * Held privately so callers reach the root only through getRoot, which narrows the type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout cardCommentRoot;

    private CardItemSocialBinding(final LinearLayout rootView, final LinearLayout cardCommentRoot) {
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
     * @return A newly bound instance of {@link CardItemSocialBinding}.
     */
    public static CardItemSocialBinding bind(final View view) {
        // The cast assumes the layout declares this id on a LinearLayout; any other widget type
        // fails here with a ClassCastException.
        final LinearLayout cardCommentRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_comment_root);
        // A missing child is reported by its resource name, so the message points at the layout
        // entry that was removed or renamed.
        if (cardCommentRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_comment_root))
            );
        }
        // The root is cast, not looked up, so bind accepts only a LinearLayout root inflated from
        // card_item_social.
        return new CardItemSocialBinding((LinearLayout) view, cardCommentRoot);
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @return A newly inflated and bound instance of {@link CardItemSocialBinding}.
     */
    public static CardItemSocialBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #getRoot()} and binds it to this instance.
     *
     * @param inflater The inflater to create the new view with.
     * @param parent   The parent of the view.
     * @param attach   {@code True} if the view should be attached to the parent,
     *                 otherwise {@code false}.
     * @return A newly inflated and bound instance of {@link CardItemSocialBinding}.
     */
    public static CardItemSocialBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // Inflated with attachToRoot false so the parent's layout params apply while the parent
        // stays free of the view until addView below.
        final View view = inflater.inflate(R.layout.card_item_social, parent, false);
        if (attach) {
            // A null parent with attach true throws here; the no-parent overload always passes
            // false.
            parent.addView(view);
        }
        return bind(view);
    }
}
