/*
 * Binds a card layout holding a post title and post text to typed fields, so callers reach both
 * text views without further lookups. Both inflate overloads build the view and hand it to bind,
 * which checks that each child exists before building the holder.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

public final class IncludeMessagePostTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvPostTitle;

  private IncludeMessagePostTextBinding(@NonNull CardView rootView, @NonNull TextView tvPostText,
      @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.tvPostText = tvPostText;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessagePostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessagePostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false so it still gets the parent's layout
    // parameters; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.include_message_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessagePostTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child, and the
    // message below reports that one.
    missingId: {
      id = R.id.tvPostText;
      TextView tvPostText = ViewBindings.findChildViewById(rootView, id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CardView.
      return new IncludeMessagePostTextBinding((CardView) rootView, tvPostText, tvPostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
