/*
 * Binds the include_message_smile layout: a count text and a smile image inside a
 * ConstraintLayout. bind resolves both views by id and throws a NullPointerException naming the
 * first one missing. IncludeMessageSmilesBinding uses this class for each of its six reaction
 * slots.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeMessageSmileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reached through this field. Because bind searches only under the root it is given, each
   * included copy of the layout gets its own count view.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView smile;

  private IncludeMessageSmileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView smile) {
    this.rootView = rootView;
    this.count = count;
    this.smile = smile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageSmileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageSmileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, and only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_message_smile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageSmileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before lookup so that a break leaves it set for the error message.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.smile;
      ImageView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new IncludeMessageSmileBinding((ConstraintLayout) rootView, count, smile);
    }
    // For example, if smile is absent, id is R.id.smile and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
