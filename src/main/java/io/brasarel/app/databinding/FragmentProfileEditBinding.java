/*
 * Holds typed references to the views of the fragment_profile_edit layout, so callers read fields
 * instead of searching the view tree themselves. Either inflate overload builds the tree and hands
 * it to bind, which looks up every required view by id in a fixed order and passes them all to the
 * private constructor. A caller that already has an inflated tree can call bind directly. The
 * result cannot change afterwards: getRoot and the public final fields keep returning the same
 * view instances. A missing view makes bind throw before any object exists, so a binding never
 * holds only some of the views.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.Nordmann.R;
import io.brasarel.app.views.Label;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout's top view
 * through getRoot.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, with the narrower ConstraintLayout type. bind
   * casts the passed root to this type, so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView categorySocial;

  @NonNull
  public final TextView changeUserAvatar;

  /**
   * The divider fields are typed as plain View. The binding guarantees only that a view with each
   * id exists, not its widget class, so callers get only View methods such as visibility unless
   * they cast.
   */
  @NonNull
  public final View dividerBio;

  @NonNull
  public final View dividerDepartment;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerLinksFacebook;

  @NonNull
  public final View dividerLinksInstagram;

  @NonNull
  public final View dividerLinksTiktok;

  @NonNull
  public final View dividerLinksTwitter;

  @NonNull
  public final View dividerLinksYoutube;

  @NonNull
  public final View dividerLocation;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPosition;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userAvatar;

  /**
   * The user* fields are typed as Label. bind assigns whatever view carries each id to this type,
   * so the layout must declare these elements as Label or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Label userBio;

  @NonNull
  public final Label userDepartment;

  @NonNull
  public final Label userEmail;

  @NonNull
  public final Label userLinksFacebook;

  @NonNull
  public final Label userLinksInstagram;

  @NonNull
  public final Label userLinksSnapchat;

  @NonNull
  public final Label userLinksTiktok;

  @NonNull
  public final Label userLinksTwitter;

  @NonNull
  public final Label userLinksYoutube;

  @NonNull
  public final Label userLocation;

  @NonNull
  public final Label userName;

  @NonNull
  public final Label userPhone;

  @NonNull
  public final Label userPosition;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView categorySocial,
      @NonNull TextView changeUserAvatar, @NonNull View dividerBio,
      @NonNull View dividerDepartment, @NonNull View dividerEmail,
      @NonNull View dividerLinksFacebook, @NonNull View dividerLinksInstagram,
      @NonNull View dividerLinksTiktok, @NonNull View dividerLinksTwitter,
      @NonNull View dividerLinksYoutube, @NonNull View dividerLocation, @NonNull View dividerName,
      @NonNull View dividerPhone, @NonNull View dividerPosition, @NonNull Toolbar toolbar,
      @NonNull ImageView userAvatar, @NonNull Label userBio, @NonNull Label userDepartment,
      @NonNull Label userEmail, @NonNull Label userLinksFacebook, @NonNull Label userLinksInstagram,
      @NonNull Label userLinksSnapchat, @NonNull Label userLinksTiktok,
      @NonNull Label userLinksTwitter, @NonNull Label userLinksYoutube,
      @NonNull Label userLocation, @NonNull Label userName, @NonNull Label userPhone,
      @NonNull Label userPosition) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categorySocial = categorySocial;
    this.changeUserAvatar = changeUserAvatar;
    this.dividerBio = dividerBio;
    this.dividerDepartment = dividerDepartment;
    this.dividerEmail = dividerEmail;
    this.dividerLinksFacebook = dividerLinksFacebook;
    this.dividerLinksInstagram = dividerLinksInstagram;
    this.dividerLinksTiktok = dividerLinksTiktok;
    this.dividerLinksTwitter = dividerLinksTwitter;
    this.dividerLinksYoutube = dividerLinksYoutube;
    this.dividerLocation = dividerLocation;
    this.dividerName = dividerName;
    this.dividerPhone = dividerPhone;
    this.dividerPosition = dividerPosition;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userBio = userBio;
    this.userDepartment = userDepartment;
    this.userEmail = userEmail;
    this.userLinksFacebook = userLinksFacebook;
    this.userLinksInstagram = userLinksInstagram;
    this.userLinksSnapchat = userLinksSnapchat;
    this.userLinksTiktok = userLinksTiktok;
    this.userLinksTwitter = userLinksTwitter;
    this.userLinksYoutube = userLinksYoutube;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userPosition = userPosition;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. After inflate with attachToParent
   * false, the caller must add this view to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. With a null parent, LayoutInflater does not apply the root
   * element's layout_* attributes as layout params.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given. The parent is used only to build
    // layout params for the root. With attach true, LayoutInflater would return the parent instead
    // of the layout's own top view, which would break the cast in bind. Attaching is done
    // separately below.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_profile_edit, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after any break it
    // still holds the id that was not found. The error message after the block depends on this
    // order of assignment.
    int id;
    // A failed lookup breaks straight to the throw; reaching the return means every lookup
    // succeeded. The search stops at the first absent view, so if several are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById returns null when no view under rootView has the id. Otherwise the
      // result is cast to the declared type of the local variable.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.categorySocial;
      TextView categorySocial = ViewBindings.findChildViewById(rootView, id);
      if (categorySocial == null) {
        break missingId;
      }

      id = R.id.changeUserAvatar;
      TextView changeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeUserAvatar == null) {
        break missingId;
      }

      // The divider ids come from io.brasarel.app.R, while the other ids come from the imported
      // io.brasarel.Nordmann.R. The two classes must resolve to the same ids that the layout defines.
      id = io.brasarel.app.R.id.dividerBio;
      View dividerBio = ViewBindings.findChildViewById(rootView, id);
      if (dividerBio == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerDepartment;
      View dividerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (dividerDepartment == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerEmail;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerLinksFacebook;
      View dividerLinksFacebook = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksFacebook == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerLinksInstagram;
      View dividerLinksInstagram = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksInstagram == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerLinksTiktok;
      View dividerLinksTiktok = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksTiktok == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerLinksTwitter;
      View dividerLinksTwitter = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksTwitter == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerLinksYoutube;
      View dividerLinksYoutube = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksYoutube == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerLocation;
      View dividerLocation = ViewBindings.findChildViewById(rootView, id);
      if (dividerLocation == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerName;
      View dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerPhone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.dividerPosition;
      View dividerPosition = ViewBindings.findChildViewById(rootView, id);
      if (dividerPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userBio;
      // For example, if the layout lacks userBio, the lookups from btnConfirm through userAvatar
      // succeed, id is then set to R.id.userBio, this check breaks out, and the exception names
      // userBio.
      Label userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.userDepartment;
      Label userDepartment = ViewBindings.findChildViewById(rootView, id);
      if (userDepartment == null) {
        break missingId;
      }

      id = R.id.userEmail;
      Label userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userLinksFacebook;
      Label userLinksFacebook = ViewBindings.findChildViewById(rootView, id);
      if (userLinksFacebook == null) {
        break missingId;
      }

      id = R.id.userLinksInstagram;
      Label userLinksInstagram = ViewBindings.findChildViewById(rootView, id);
      if (userLinksInstagram == null) {
        break missingId;
      }

      id = R.id.userLinksSnapchat;
      Label userLinksSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (userLinksSnapchat == null) {
        break missingId;
      }

      id = R.id.userLinksTiktok;
      Label userLinksTiktok = ViewBindings.findChildViewById(rootView, id);
      if (userLinksTiktok == null) {
        break missingId;
      }

      id = R.id.userLinksTwitter;
      Label userLinksTwitter = ViewBindings.findChildViewById(rootView, id);
      if (userLinksTwitter == null) {
        break missingId;
      }

      id = R.id.userLinksYoutube;
      Label userLinksYoutube = ViewBindings.findChildViewById(rootView, id);
      if (userLinksYoutube == null) {
        break missingId;
      }

      id = R.id.userLocation;
      Label userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.userName;
      Label userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      Label userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.userPosition;
      Label userPosition = ViewBindings.findChildViewById(rootView, id);
      if (userPosition == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups have passed. A root of
      // another type throws ClassCastException at this point rather than at a lookup.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnConfirm,
          categorySocial, changeUserAvatar, dividerBio, dividerDepartment, dividerEmail,
          dividerLinksFacebook, dividerLinksInstagram, dividerLinksTiktok, dividerLinksTwitter,
          dividerLinksYoutube, dividerLocation, dividerName, dividerPhone, dividerPosition, toolbar,
          userAvatar, userBio, userDepartment, userEmail, userLinksFacebook, userLinksInstagram,
          userLinksSnapchat, userLinksTiktok, userLinksTwitter, userLinksYoutube, userLocation,
          userName, userPhone, userPosition);
    }
    // getResourceName turns the numeric id into its qualified package:type/entry name, so the
    // message names the absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces the return, so callers never receive a binding when a required view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
