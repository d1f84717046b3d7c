/*
 * Gives typed access to an outgoing text message row under a LinearLayout root: text, reactions as
 * a nested binding, publish time and a status icon. bind looks up the four views in that order and
 * returns a holder only when all are present. The first missing one ends the search with a
 * NullPointerException naming that id.
 */
package io.brasarel.app.databinding;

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

import io.brasarel.app.R;

/**
 * Binding for R.layout.li_message_out_text.
 */
public final class LiMessageOutTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final IncludeMessageSmilesBinding reactions;

  @NonNull
  public final TextView published;

  @NonNull
  public final ImageView status;

  private LiMessageOutTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull IncludeMessageSmilesBinding reactions, @NonNull TextView published, @NonNull ImageView status) {
    this.rootView = rootView;
    this.text = text;
    this.reactions = reactions;
    this.published = published;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMessageOutTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMessageOutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_message_out_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMessageOutTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so leaving this block early keeps the id of the view that
    // was not found.
    missingId:
    {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.reactions;
      // Fetched as a View because the holder keeps only the include's binding built from it.
      View reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }
      IncludeMessageSmilesBinding binding_reactions = IncludeMessageSmilesBinding.bind(reactions);

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new LiMessageOutTextBinding((LinearLayout) rootView, text, binding_reactions, published, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if text is missing, the first lookup breaks with id at R.id.text, and none of the
    // other three views are searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
