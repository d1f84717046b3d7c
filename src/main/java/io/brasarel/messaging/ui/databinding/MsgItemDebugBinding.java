/*
 * Wraps the debug list item, whose root is itself the single TextView, exposed again as msgText.
 * inflate builds the view and bind checks it and casts it.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.messaging.ui.R;

@SuppressWarnings("javadoc")
public final class MsgItemDebugBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView msgText;

    private MsgItemDebugBinding(@NonNull TextView rootView, @NonNull TextView msgText) {
        this.rootView = rootView;
        this.msgText = msgText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false, so the inflater returns the TextView root itself. Adding it to parent,
        // which must then be non-null, happens only when requested.
        View root = inflater.inflate(R.layout.msg_item_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemDebugBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected here
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // msgText is the root cast to TextView, so msgText and getRoot() return the same view; any
        // other view type throws ClassCastException.
        TextView msgText = (TextView) rootView;

        return new MsgItemDebugBinding((TextView) rootView, msgText);
    }
}
