/*
 * Binds a layout whose root is itself the title TextView, so no child lookups are needed. inflate
 * passes the inflated view to bind, which checks it for null and then stores it both as the root
 * and as destinatioGroupTitle.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

/**
 * Title of a destination group; the title view is the root itself
 *
 */
public final class ItemDestinationGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView destinatioGroupTitle;

  private ItemDestinationGroupBinding(@NonNull TextView rootView,
      @NonNull TextView destinatioGroupTitle) {
    this.rootView = rootView;
    this.destinatioGroupTitle = destinatioGroupTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_destination_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationGroupBinding bind(@NonNull View rootView) {
    // The null check reports a null root by name before the cast, since there is no ID lookup that
    // could fail instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same view; a root that is not a TextView throws
    // ClassCastException here.
    TextView destinatioGroupTitle = (TextView) rootView;

    return new ItemDestinationGroupBinding((TextView) rootView, destinatioGroupTitle);
  }
}
