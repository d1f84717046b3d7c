/*
 * Wraps the channel-name row layout, whose LinearLayout root holds a single required TextView.
 * inflate creates the view tree and passes it to bind, which looks up that TextView and builds the
 * binding, or throws a NullPointerException naming the ID if it is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * A view used to display a channel name.
 *
 */
public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelNameTv;

  private ItemChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView channelNameTv
      ) {
    this.rootView = rootView;
    this.channelNameTv = channelNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; with no parent, the inflater has nothing to derive layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from io.brasarel.app.R while the child IDs come from io.brasarel.Nordmann.R; both
    // must resolve against the same inflated tree.
    View root = inflater.inflate(io.brasarel.app.R.layout.item_channel, parent, false);
    // A true flag requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelNameTv;
      TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChannelBinding((LinearLayout) rootView, channelNameTv);
    }
    // Runs only after the break above, with id still set to the channelNameTv ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
