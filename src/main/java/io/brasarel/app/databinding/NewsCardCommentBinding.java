/*
 * Binds one comment row under a ConstraintLayout root. The row has an avatar and a like icon as
 * ImageViews, and four TextViews for the like count, posted time, reply action and comment text.
 * It works both as a standalone binding through inflate and as the nested binding that
 * NewsCardCommentsBinding builds for each of its three included comments. bind checks the six ids
 * in a fixed order and throws with the first missing one.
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

public final class NewsCardCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentAvatar;

  /**
   * commentLike is the ImageView and commentLikes the TextView; their ids differ only by the
   * trailing s, so swapping them in the layout makes a lookup fail with ClassCastException.
   */
  @NonNull
  public final ImageView commentLike;

  @NonNull
  public final TextView commentLikes;

  @NonNull
  public final TextView commentPosted;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentText;

  private NewsCardCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentAvatar, @NonNull ImageView commentLike,
      @NonNull TextView commentLikes, @NonNull TextView commentPosted,
      @NonNull TextView commentReply, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentLike = commentLike;
    this.commentLikes = commentLikes;
    this.commentPosted = commentPosted;
    this.commentReply = commentReply;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the comment root rather than the parent.
    View root = inflater.inflate(R.layout.news_card_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardCommentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // When this row is an include inside NewsCardCommentsBinding, the lookup searches only
      // beneath that included root, so the three comments can share these ids without clashing.
      id = R.id.commentAvatar;
      ImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.commentLike;
      ImageView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      id = R.id.commentLikes;
      TextView commentLikes = ViewBindings.findChildViewById(rootView, id);
      if (commentLikes == null) {
        break missingId;
      }

      id = R.id.commentPosted;
      TextView commentPosted = ViewBindings.findChildViewById(rootView, id);
      if (commentPosted == null) {
        break missingId;
      }

      id = R.id.commentReply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; in nested use the included comment root is cast
      // the same way.
      return new NewsCardCommentBinding((ConstraintLayout) rootView, commentAvatar, commentLike,
          commentLikes, commentPosted, commentReply, commentText);
    }
    // In nested use the message names the inner id, such as commentText, not which of comment1 to
    // comment3 lacked it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
