/*
 * Binds the ten children of the list_item_pinned_article_placeholder layout as plain View fields
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind
 * resolves the children by id one by one and throws on the first id it cannot find, naming it by
 * resource name. All children are kept as untyped View, so only View methods are available on them
 * without a cast. The field names also differ from the ids they are found by.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * Simple data binding generated from list_item_pinned_article_placeholder
 * io.brasarel.app.databinding.ListItemPinnedArticlePlaceholderBinding
 */
public final class ListItemPinnedArticlePlaceholderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id._date, not by an id named Date. The Title and Description fields follow the
     * same pattern, e.g. Description1 comes from R.id._description_1.
     */
    @NonNull
    public final View Date;

    @NonNull
    public final View Description1;

    @NonNull
    public final View Description2;

    @NonNull
    public final View Description3;

    @NonNull
    public final View Description4;

    @NonNull
    public final View Description5;

    @NonNull
    public final View Title1;

    @NonNull
    public final View Title2;

    /**
     * This id comes from the io.brasarel.sdk R class, unlike the rest.
     */
    @NonNull
    public final View image;

    @NonNull
    public final View source;

    private ListItemPinnedArticlePlaceholderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View Date,
            @NonNull View Description1,
            @NonNull View Description2,
            @NonNull View Description3,
            @NonNull View Description4,
            @NonNull View Description5,
            @NonNull View Title1,
            @NonNull View Title2,
            @NonNull View image,
            @NonNull View source
    ) {
        this.rootView = rootView;
        this.Date = Date;
        this.Description1 = Description1;
        this.Description2 = Description2;
        this.Description3 = Description3;
        this.Description4 = Description4;
        this.Description5 = Description5;
        this.Title1 = Title1;
        this.Title2 = Title2;
        this.image = image;
        this.source = source;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPinnedArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPinnedArticlePlaceholderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. The root is attached separately when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_pinned_article_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPinnedArticlePlaceholderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each search, so after a break it names the first missing view.
            // For example, with _date, _description_1 and _description_2 found but _description_3
            // absent, the message names _description_3 and the remaining six ids are never
            // searched.
            id = R.id._date;
            View _date = ViewBindings.findChildViewById(rootView, id);
            if (_date == null) {
                break missingId;
            }

            id = R.id._description_1;
            View _description_1 = ViewBindings.findChildViewById(rootView, id);
            if (_description_1 == null) {
                break missingId;
            }

            id = R.id._description_2;
            View _description_2 = ViewBindings.findChildViewById(rootView, id);
            if (_description_2 == null) {
                break missingId;
            }

            id = R.id._description_3;
            View _description_3 = ViewBindings.findChildViewById(rootView, id);
            if (_description_3 == null) {
                break missingId;
            }

            id = R.id._description_4;
            View _description_4 = ViewBindings.findChildViewById(rootView, id);
            if (_description_4 == null) {
                break missingId;
            }

            id = R.id._description_5;
            View _description_5 = ViewBindings.findChildViewById(rootView, id);
            if (_description_5 == null) {
                break missingId;
            }

            id = R.id._title_1;
            View _title_1 = ViewBindings.findChildViewById(rootView, id);
            if (_title_1 == null) {
                break missingId;
            }

            id = R.id._title_2;
            View _title_2 = ViewBindings.findChildViewById(rootView, id);
            if (_title_2 == null) {
                break missingId;
            }

            // This id comes from the io.brasarel.sdk R class; it must match the id in the layout or
            // bind throws.
            id = io.brasarel.sdk.R.id.image;
            View image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // source is the last lookup, so reaching the constructor means all ten ids were found.
            id = R.id.source;
            View source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is called on a view that is not a
            // ConstraintLayout.
            return new ListItemPinnedArticlePlaceholderBinding(
                (ConstraintLayout) rootView,
                _date,
                _description_1,
                _description_2,
                _description_3,
                _description_4,
                _description_5,
                _title_1,
                _title_2,
                image,
                source
            );
        }
        // getResourceName turns the id left from the failed lookup into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
