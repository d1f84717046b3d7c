/*
 * Wraps a single reaction cell: a LinearLayout holding a count TextView and an icon ImageView.
 * MsgReactionsBinding calls bind once per cell, passing that cell's own root. Lookups search only
 * under the given root, so the same two ids can repeat in all six cells without one cell picking
 * up another's views.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.messaging.ui.R;

public final class MsgReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgSmileCount;

  @NonNull
  public final ImageView msgSmileIcon;

  private MsgReactionBinding(@NonNull LinearLayout rootView, @NonNull TextView msgSmileCount,
      @NonNull ImageView msgSmileIcon) {
    this.rootView = rootView;
    this.msgSmileCount = msgSmileCount;
    this.msgSmileIcon = msgSmileIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.msg_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The count is looked up before the icon, so a cell missing both reports msg_smile_count.
      id = R.id.msg_smile_count;
      TextView msgSmileCount = ViewBindings.findChildViewById(rootView, id);
      if (msgSmileCount == null) {
        break missingId;
      }

      id = R.id.msg_smile_icon;
      ImageView msgSmileIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgSmileIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new MsgReactionBinding((LinearLayout) rootView, msgSmileCount, msgSmileIcon);
    }
    // Converts the missing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
