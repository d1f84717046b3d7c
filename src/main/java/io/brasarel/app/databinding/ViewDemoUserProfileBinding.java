/*
 * Holds the demo user profile layout as final fields: an avatar, name, bio, six icon images, an
 * empty-state description, a text button, a divider and a constraint Barrier. inflate builds the
 * tree from R.layout.view_demo_user_profile and passes it to bind. bind looks up all thirteen
 * children in declaration order, stops at the first missing one and throws with its resource name.
 * Otherwise it builds the holder with the root cast to ConstraintLayout. The private constructor
 * sets each field once, and none is null afterwards.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewDemoUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Barrier, so the view with this id must be a Barrier or a subclass. It is found by id
   * like the other children.
   */
  @NonNull
  public final Barrier DemoUserInfoBarrier;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View demoDivider;

  @NonNull
  public final TextView demoEmptyViewDescription;

  /**
   * All six icon fields are ImageView, each looked up on its own. One missing icon fails the whole
   * bind even when the others exist.
   */
  @NonNull
  public final ImageView demoImFacebook;

  @NonNull
  public final ImageView demoImInstagram;

  @NonNull
  public final ImageView demoImSnapchat;

  @NonNull
  public final ImageView demoImTiktok;

  @NonNull
  public final ImageView demoImTwitter;

  @NonNull
  public final ImageView demoImYoutube;

  @NonNull
  public final TextView demoTvRegistreButton;

  @NonNull
  public final ImageView demoUserAvatar;

  @NonNull
  public final TextView demoUserBio;

  @NonNull
  public final TextView demoUserName;

  private ViewDemoUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier DemoUserInfoBarrier, @NonNull View demoDivider,
      @NonNull TextView demoEmptyViewDescription, @NonNull ImageView demoImFacebook,
      @NonNull ImageView demoImInstagram, @NonNull ImageView demoImSnapchat,
      @NonNull ImageView demoImTiktok, @NonNull ImageView demoImTwitter,
      @NonNull ImageView demoImYoutube, @NonNull TextView demoTvRegistreButton,
      @NonNull ImageView demoUserAvatar, @NonNull TextView demoUserBio,
      @NonNull TextView demoUserName) {
    this.rootView = rootView;
    this.DemoUserInfoBarrier = DemoUserInfoBarrier;
    this.demoDivider = demoDivider;
    this.demoEmptyViewDescription = demoEmptyViewDescription;
    this.demoImFacebook = demoImFacebook;
    this.demoImInstagram = demoImInstagram;
    this.demoImSnapchat = demoImSnapchat;
    this.demoImTiktok = demoImTiktok;
    this.demoImTwitter = demoImTwitter;
    this.demoImYoutube = demoImYoutube;
    this.demoTvRegistreButton = demoTvRegistreButton;
    this.demoUserAvatar = demoUserAvatar;
    this.demoUserBio = demoUserBio;
    this.demoUserName = demoUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDemoUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDemoUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent. The parent, when
    // given, still sets the root's LayoutParams, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_demo_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDemoUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First check. The order of these lookups decides which id the exception reports when
      // several views are absent.
      id = R.id.__demo_user_info_barrier;
      Barrier DemoUserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (DemoUserInfoBarrier == null) {
        break missingId;
      }

      id = R.id.demoDivider;
      View demoDivider = ViewBindings.findChildViewById(rootView, id);
      if (demoDivider == null) {
        break missingId;
      }

      id = R.id.demoEmptyViewDescription;
      TextView demoEmptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (demoEmptyViewDescription == null) {
        break missingId;
      }

      // This id and most of the later ones resolve through another R class. Each must still name a
      // view inside this layout for its lookup to succeed.
      id = io.brasarel.Nordmann.R.id.demoImFacebook;
      ImageView demoImFacebook = ViewBindings.findChildViewById(rootView, id);
      if (demoImFacebook == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoImInstagram;
      ImageView demoImInstagram = ViewBindings.findChildViewById(rootView, id);
      if (demoImInstagram == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoImSnapchat;
      ImageView demoImSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (demoImSnapchat == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoImTiktok;
      ImageView demoImTiktok = ViewBindings.findChildViewById(rootView, id);
      if (demoImTiktok == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoImTwitter;
      ImageView demoImTwitter = ViewBindings.findChildViewById(rootView, id);
      if (demoImTwitter == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoImYoutube;
      ImageView demoImYoutube = ViewBindings.findChildViewById(rootView, id);
      if (demoImYoutube == null) {
        break missingId;
      }

      // Uses the app R again for this one id. Which R class an id comes from does not change the
      // lookup order.
      id = R.id.demoTvRegistreButton;
      TextView demoTvRegistreButton = ViewBindings.findChildViewById(rootView, id);
      if (demoTvRegistreButton == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoUserAvatar;
      ImageView demoUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (demoUserAvatar == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoUserBio;
      TextView demoUserBio = ViewBindings.findChildViewById(rootView, id);
      if (demoUserBio == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.demoUserName;
      TextView demoUserName = ViewBindings.findChildViewById(rootView, id);
      if (demoUserName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewDemoUserProfileBinding((ConstraintLayout) rootView, DemoUserInfoBarrier,
          demoDivider, demoEmptyViewDescription, demoImFacebook, demoImInstagram, demoImSnapchat,
          demoImTiktok, demoImTwitter, demoImYoutube, demoTvRegistreButton, demoUserAvatar,
          demoUserBio, demoUserName);
    }
    // Example: if only demoUserBio is missing, the eleven lookups before it pass and id holds the
    // bio id at the break, so the message names it. demoUserName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
