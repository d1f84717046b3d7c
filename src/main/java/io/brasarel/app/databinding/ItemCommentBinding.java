/*
 * Binds a single comment row: an avatar, a like icon, and text views for the comment, like count,
 * reply action and time, all under a ConstraintLayout root. inflate inflates the app's layout and
 * passes the root to bind, which looks up the six children in order using IDs from the imported R
 * class. The first child not found stops the lookups and is named in a NullPointerException. When
 * all six are found, they go to the private constructor in the same order.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.Nordmann.R;

/**
 * Basic Comment, consisting of the avatar, the comment, number of likes, reply and timestamp
 *
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the circular image view from the imported library, so the layout must use that class
   * for this view or the lookup's assignment fails with a cast error.
   */
  @NonNull
  public final CircleImageView imAvatar;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what backs the
   * NonNull annotations.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imAvatar, @NonNull ImageView imLike, @NonNull TextView tvComment,
      @NonNull TextView tvLikes, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imAvatar = imAvatar;
    this.imLike = imLike;
    this.tvComment = tvComment;
    this.tvLikes = tvLikes;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets layout parameters come from it. The view is added only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(io.brasarel.app.R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, like, comment, likes, reply, time. If both tvLikes and
    // tvTime are missing, the break comes at tvLikes and only that ID is reported.
    missingId: {
      id = R.id.imAvatar;
      CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.imLike;
      ImageView imLike = ViewBindings.findChildViewById(rootView, id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, imAvatar, imLike, tvComment,
          tvLikes, tvReply, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
