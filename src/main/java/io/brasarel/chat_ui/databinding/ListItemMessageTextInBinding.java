/*
 * Wraps an inflated list_item_message_text_in tree with a ConstraintLayout root and finds six
 * children: a guideline, the avatar, the author and text labels, a FrameLayout container and a
 * timestamp. inflate builds the tree and hands its root to bind. bind finds each child once in a
 * fixed order and fails on the first one missing, so a finished binding always holds all six.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.chat_ui.R;

/**
 * The ListItemMessageTextInBinding class is responsible for binding the views of the
 * list_item_message_text_in layout.
 *
 */
public final class ListItemMessageTextInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view; having it as a field lets callers adjust it, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final CircleImageView imUserAvatar;

  @NonNull
  public final TextView tvMessageAuthor;

  @NonNull
  public final TextView tvMessageText;

  /**
   * Typed as FrameLayout, not TextView, so only ViewGroup and FrameLayout methods apply to it.
   */
  @NonNull
  public final FrameLayout tvMessageTextContainer;

  @NonNull
  public final TextView tvMessageTimestamp;

  private ListItemMessageTextInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull CircleImageView imUserAvatar,
      @NonNull TextView tvMessageAuthor, @NonNull TextView tvMessageText,
      @NonNull FrameLayout tvMessageTextContainer, @NonNull TextView tvMessageTimestamp) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imUserAvatar = imUserAvatar;
    this.tvMessageAuthor = tvMessageAuthor;
    this.tvMessageText = tvMessageText;
    this.tvMessageTextContainer = tvMessageTextContainer;
    this.tvMessageTimestamp = tvMessageTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageTextInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageTextInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so its layout params match the parent. It is added by hand only
    // when attachToParent is true, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_message_text_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageTextInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guideline3 is checked first, so a layout missing both it and imUserAvatar reports
      // guideline3.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imUserAvatar;
      CircleImageView imUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessageAuthor;
      TextView tvMessageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAuthor == null) {
        break missingId;
      }

      id = R.id.tvMessageText;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tvMessageTextContainer;
      FrameLayout tvMessageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTextContainer == null) {
        break missingId;
      }

      id = R.id.tvMessageTimestamp;
      TextView tvMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimestamp == null) {
        break missingId;
      }

      // Reached only when all six children are non-null; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ListItemMessageTextInBinding((ConstraintLayout) rootView, guideline3, imUserAvatar,
          tvMessageAuthor, tvMessageText, tvMessageTextContainer, tvMessageTimestamp);
    }
    // getResourceName gives the id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
