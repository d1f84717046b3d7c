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

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.Nordmann.R;

/**
 * A view representing a chat destination to forward content.
 *
 */
public final class ItemForwardChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView showing the type of the chat the content is forwarded to.
   */
  @NonNull
  public final ImageView forwardChatType;

  @NonNull
  public final ImageView forwardChecked;

  /**
   * The ImageView showing an avatar of the chat the content is forwarded to.
   */
  @NonNull
  public final CircleImageView forwardImage;

  /**
   * The name of the destination chat.
   */
  @NonNull
  public final TextView forwardName;

  private ItemForwardChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardChatType, @NonNull ImageView forwardChecked,
      @NonNull CircleImageView forwardImage, @NonNull TextView forwardName) {
    this.rootView = rootView;
    this.forwardChatType = forwardChatType;
    this.forwardChecked = forwardChecked;
    this.forwardImage = forwardImage;
    this.forwardName = forwardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(io.brasarel.app.R.layout.item_forward_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing view, so later views are not checked once one fails.
      id = R.id.forwardChatType;
      ImageView forwardChatType = ViewBindings.findChildViewById(rootView, id);
      if (forwardChatType == null) {
        break missingId;
      }

      // Unlike the other IDs in this method, forwardChecked is taken from io.brasarel.app.R, so the
      // layout must define it under that ID.
      id = io.brasarel.app.R.id.forwardChecked;
      ImageView forwardChecked = ViewBindings.findChildViewById(rootView, id);
      if (forwardChecked == null) {
        break missingId;
      }

      id = R.id.forwardImage;
      // The image must be declared as a CircleImageView, matching the field type.
      CircleImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.forwardName;
      TextView forwardName = ViewBindings.findChildViewById(rootView, id);
      if (forwardName == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout for this cast.
      return new ItemForwardChatBinding((ConstraintLayout) rootView, forwardChatType,
          forwardChecked, forwardImage, forwardName);
    }
    // Names whichever of the four views was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
