package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;

/**
 * This binding imports R from the io.brasarel.Nordmann package. The layout id is therefore qualified
 * explicitly as io.brasarel.app.R.
 */
public final class DialogSelectChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelsRecyclerRv;

  private DialogSelectChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelsRecyclerRv) {
    this.rootView = rootView;
    this.channelsRecyclerRv = channelsRecyclerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(io.brasarel.app.R.layout.dialog_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChannelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // This R is the imported io.brasarel.Nordmann.R, so the list needs that package's
      // channelsRecyclerRv id.
      id = R.id.channelsRecyclerRv;
      RecyclerView channelsRecyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSelectChannelBinding((LinearLayout) rootView, channelsRecyclerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
