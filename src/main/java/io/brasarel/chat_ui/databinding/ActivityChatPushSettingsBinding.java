package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

/**
 * A view binding-derivative class for R.layout.activity_chat_push_settings.
 */
public final class ActivityChatPushSettingsBinding
    implements ViewBinding
{
    /**
     * Binding for R.layout.activity_chat_push_settings. It holds two radio options, their group, a
     * text view and a toolbar.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * R.id.optionReceiveAll
     */
    @NonNull
    public final AppCompatRadioButton optionReceiveAll;

    /**
     * R.id.optionReceiveNone
     */
    @NonNull
    public final AppCompatRadioButton optionReceiveNone;

    /**
     * R.id.options
     */
    @NonNull
    public final RadioGroup options;

    /**
     * R.id.textView
     */
    @NonNull
    public final TextView textView;

    /**
     * R.id.toolbar
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that instances only come from bind(), once all five views have been found.
     */
    private ActivityChatPushSettingsBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatRadioButton optionReceiveAll,
        @NonNull AppCompatRadioButton optionReceiveNone, @NonNull RadioGroup options,
        @NonNull TextView textView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.optionReceiveAll = optionReceiveAll;
        this.optionReceiveNone = optionReceiveNone;
        this.options = options;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The caller is responsible for managing the lifecycle of this object.
     *
     * @param inflater The LayoutInflater used to inflate this view.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityChatPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params from the root element are not applied until the view
        // is attached.
        return inflate(inflater, null, false);
    }

    /**
     * The caller is responsible for managing the lifecycle of this object.
     *
     * @param inflater The LayoutInflater used to inflate this view.
     * @param parent If provided, the view hierarchy into which to attach the result of inflation.
     * @param attachToParent Whether to attach the result of inflation to {@code parent}.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityChatPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that root is the layout root that bind() expects.
        View root = inflater.inflate(R.layout.activity_chat_push_settings, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds an inflated view to a new instance of the view binding object.
     * @param rootView The inflated view.
     * @return The newly-created view binding object.
     */
    @NonNull
    public static ActivityChatPushSettingsBinding bind(@NonNull View rootView) {
        // Records each id before its lookup, so that a failure reports the exact missing view.
        int id;
        missingId: {
            // Each lookup searches below rootView, in this order. The first view not found ends
            // the checks.
            id = R.id.optionReceiveAll;
            AppCompatRadioButton optionReceiveAll = ViewBindings.findChildViewById(rootView, id);
            if (optionReceiveAll == null) {
                break missingId;
            }

            id = R.id.optionReceiveNone;
            AppCompatRadioButton optionReceiveNone = ViewBindings.findChildViewById(rootView, id);
            if (optionReceiveNone == null) {
                break missingId;
            }

            id = R.id.options;
            RadioGroup options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element is not a ConstraintLayout.
            return new ActivityChatPushSettingsBinding((ConstraintLayout) rootView,
                    optionReceiveAll, optionReceiveNone, options, textView, toolbar);
        }
        // Builds the exception message from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
