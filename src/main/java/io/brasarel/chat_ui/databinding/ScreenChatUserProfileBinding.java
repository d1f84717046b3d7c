/*
 * Wraps an inflated screen_chat_user_profile tree whose ConstraintLayout root holds eight views: a
 * toolbar, a user image, name and email labels, an email icon and title, the cupProgress
 * FrameLayout and a floating action button. inflate passes the new root to bind, which finds all
 * eight children once and throws an exception naming the first one missing. The finished binding
 * only stores references and keeps no other state.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.brasarel.chat_ui.R;

/**
 * The ScreenChatUserProfileBinding class is responsible for binding the views of the
 * screen_chat_user_profile layout.
 *
 */
public final class ScreenChatUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id._cupUserEmailIcon; the field and the resource id are spelled differently, so
   * search the layout by the id.
   */
  @NonNull
  public final ImageView CupUserEmailIcon;

  /**
   * Bound to R.id._cupUserEmailTitle, again spelled differently from the field.
   */
  @NonNull
  public final TextView CupUserEmailTitle;

  @NonNull
  public final FrameLayout cupProgress;

  @NonNull
  public final FloatingActionButton cupStartChatBtn;

  @NonNull
  public final TextView cupUserEmail;

  @NonNull
  public final ImageView cupUserImage;

  @NonNull
  public final TextView cupUserName;

  /**
   * This is the androidx.appcompat Toolbar, so it can be passed where an AppCompat toolbar is
   * expected, for example to setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ScreenChatUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView CupUserEmailIcon, @NonNull TextView CupUserEmailTitle,
      @NonNull FrameLayout cupProgress, @NonNull FloatingActionButton cupStartChatBtn,
      @NonNull TextView cupUserEmail, @NonNull ImageView cupUserImage,
      @NonNull TextView cupUserName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CupUserEmailIcon = CupUserEmailIcon;
    this.CupUserEmailTitle = CupUserEmailTitle;
    this.cupProgress = cupProgress;
    this.cupStartChatBtn = cupStartChatBtn;
    this.cupUserEmail = cupUserEmail;
    this.cupUserImage = cupUserImage;
    this.cupUserName = cupUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChatUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChatUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, using the parent's layout params. It is attached by hand only
    // when asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_chat_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChatUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two underscore ids are checked first, then cupProgress through toolbar. For example,
      // if only toolbar is missing, seven lookups succeed before id ends as R.id.toolbar.
      id = R.id._cupUserEmailIcon;
      ImageView CupUserEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (CupUserEmailIcon == null) {
        break missingId;
      }

      id = R.id._cupUserEmailTitle;
      TextView CupUserEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (CupUserEmailTitle == null) {
        break missingId;
      }

      id = R.id.cupProgress;
      FrameLayout cupProgress = ViewBindings.findChildViewById(rootView, id);
      if (cupProgress == null) {
        break missingId;
      }

      id = R.id.cupStartChatBtn;
      FloatingActionButton cupStartChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (cupStartChatBtn == null) {
        break missingId;
      }

      id = R.id.cupUserEmail;
      TextView cupUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (cupUserEmail == null) {
        break missingId;
      }

      id = R.id.cupUserImage;
      ImageView cupUserImage = ViewBindings.findChildViewById(rootView, id);
      if (cupUserImage == null) {
        break missingId;
      }

      id = R.id.cupUserName;
      TextView cupUserName = ViewBindings.findChildViewById(rootView, id);
      if (cupUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
      // lookups succeeded.
      return new ScreenChatUserProfileBinding((ConstraintLayout) rootView, CupUserEmailIcon,
          CupUserEmailTitle, cupProgress, cupStartChatBtn, cupUserEmail, cupUserImage, cupUserName,
          toolbar);
    }
    // The message carries the full resource name, which includes the leading underscore for the
    // first two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
