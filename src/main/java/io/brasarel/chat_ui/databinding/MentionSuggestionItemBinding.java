/*
 * Wraps an inflated mention_suggestion_item tree and finds an avatar ImageView and a name
 * TextView. The root is stored twice, as rootView and as linearLayout, so both fields and getRoot
 * refer to the same ConstraintLayout. Both inflate methods end in bind, where the children are
 * found.
 */
package io.brasarel.chat_ui.databinding;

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

import io.brasarel.chat_ui.R;

/**
 * The MentionSuggestionItemBinding class is responsible for binding the views of the mention_suggestion_item layout.
 *
 */
public final class MentionSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a child view, and it is typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView mentionSuggestionItemAvatar;

  @NonNull
  public final TextView mentionSuggestionItemName;

  private MentionSuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView mentionSuggestionItemAvatar,
      @NonNull TextView mentionSuggestionItemName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mentionSuggestionItemAvatar = mentionSuggestionItemAvatar;
    this.mentionSuggestionItemName = mentionSuggestionItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentionSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below only on request, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.mention_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for linearLayout because the root itself is cast. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched and outside
      // the missing-id path.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // The avatar is looked up before the name, so a missing avatar is reported even when the
      // name is also missing.
      id = R.id.mention_suggestion_item_avatar;
      ImageView mentionSuggestionItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mentionSuggestionItemAvatar == null) {
        break missingId;
      }

      id = R.id.mention_suggestion_item_name;
      TextView mentionSuggestionItemName = ViewBindings.findChildViewById(rootView, id);
      if (mentionSuggestionItemName == null) {
        break missingId;
      }

      return new MentionSuggestionItemBinding((ConstraintLayout) rootView, linearLayout,
          mentionSuggestionItemAvatar, mentionSuggestionItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
