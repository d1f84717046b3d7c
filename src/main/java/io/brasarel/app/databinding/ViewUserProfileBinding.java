/*
 * Gives typed, non-null references to every view in the user-profile layout, so callers need no
 * repeated id lookups or casts. Both inflate overloads build the view tree and then hand its root
 * to bind, which resolves 33 children in a fixed order and either returns a filled binding or
 * throws on the first one that is absent. The nested hint block is exposed as its own binding, not
 * as a raw view. After construction nothing changes; every field is final and points into the one
 * tree whose root getRoot returns.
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
import io.brasarel.profile.ui.databinding.ProfileCompleteHintBinding;

/**
 * Instances exist only through bind, since the constructor is private, so each one holds views
 * from a single inflated tree.
 */
public final class ViewUserProfileBinding implements ViewBinding {
  /**
   * The view given to bind, kept as ConstraintLayout because bind casts it; getRoot is the only
   * way out for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten Barrier fields here and below are exposed as they are found, with the odd spellings
   * kept so callers match the field names exactly.
   */
  @NonNull
  public final Barrier BarierUserBio;

  @NonNull
  public final Barrier BarrierDepartment;

  @NonNull
  public final Barrier BarrierEmail;

  @NonNull
  public final Barrier BarrierPhone;

  @NonNull
  public final Barrier BarrierPosition;

  @NonNull
  public final Barrier InfoLaberlsBarier;

  @NonNull
  public final Barrier ProfileFields;

  @NonNull
  public final Barrier UserInfoBarrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier6;

  /**
   * Holds a binding for the included hint block instead of its root view, so its inner views are
   * reached through completeHint rather than looked up again.
   */
  @NonNull
  public final ProfileCompleteHintBinding completeHint;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView editProfile;

  /**
   * The six ImageView fields from here to imYoutube are all required; if any of them is missing,
   * bind fails before the later text fields are even searched.
   */
  @NonNull
  public final ImageView imFacebook;

  @NonNull
  public final ImageView imInstagram;

  @NonNull
  public final ImageView imSnapchat;

  @NonNull
  public final ImageView imTiktok;

  @NonNull
  public final ImageView imTwitter;

  @NonNull
  public final ImageView imYoutube;

  /**
   * The label fields pair with the tv fields below by topic, but nothing in this class links a
   * label to its value; callers must fill the tv fields themselves.
   */
  @NonNull
  public final TextView labelDepartment;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelPosition;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userBio;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  private ViewUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier BarierUserBio,
      @NonNull Barrier BarrierDepartment, @NonNull Barrier BarrierEmail,
      @NonNull Barrier BarrierPhone, @NonNull Barrier BarrierPosition,
      @NonNull Barrier InfoLaberlsBarier, @NonNull Barrier ProfileFields,
      @NonNull Barrier UserInfoBarrier, @NonNull Barrier barrier2, @NonNull Barrier barrier6,
      @NonNull ProfileCompleteHintBinding completeHint, @NonNull View divider,
      @NonNull TextView editProfile, @NonNull ImageView imFacebook, @NonNull ImageView imInstagram,
      @NonNull ImageView imSnapchat, @NonNull ImageView imTiktok, @NonNull ImageView imTwitter,
      @NonNull ImageView imYoutube, @NonNull TextView labelDepartment,
      @NonNull TextView labelEmail, @NonNull TextView labelLocation, @NonNull TextView labelPhone,
      @NonNull TextView labelPosition, @NonNull TextView tvDepartment, @NonNull TextView tvEmail,
      @NonNull TextView tvLocation, @NonNull TextView tvPhone, @NonNull TextView tvPosition,
      @NonNull ImageView userAvatar, @NonNull TextView userBio, @NonNull TextView userName,
      @NonNull TextView userRole) {
    this.rootView = rootView;
    this.BarierUserBio = BarierUserBio;
    this.BarrierDepartment = BarrierDepartment;
    this.BarrierEmail = BarrierEmail;
    this.BarrierPhone = BarrierPhone;
    this.BarrierPosition = BarrierPosition;
    this.InfoLaberlsBarier = InfoLaberlsBarier;
    this.ProfileFields = ProfileFields;
    this.UserInfoBarrier = UserInfoBarrier;
    this.barrier2 = barrier2;
    this.barrier6 = barrier6;
    this.completeHint = completeHint;
    this.divider = divider;
    this.editProfile = editProfile;
    this.imFacebook = imFacebook;
    this.imInstagram = imInstagram;
    this.imSnapchat = imSnapchat;
    this.imTiktok = imTiktok;
    this.imTwitter = imTwitter;
    this.imYoutube = imYoutube;
    this.labelDepartment = labelDepartment;
    this.labelEmail = labelEmail;
    this.labelLocation = labelLocation;
    this.labelPhone = labelPhone;
    this.labelPosition = labelPosition;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.userAvatar = userAvatar;
    this.userBio = userBio;
    this.userName = userName;
    this.userRole = userRole;
  }

  /**
   * Returns the ConstraintLayout that bind received, so a caller can attach it or set it as
   * content after inflating without a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root then gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static ViewUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the body calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, but still passes parent so the root's layout
    // params are derived from that container.
    View root = inflater.inflate(R.layout.view_user_profile, parent, false);
    // Attaching is done by hand after inflation, so the return value is always the inflated root
    // and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout lacking a required view fails during inflation
    // instead of at first use.
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required child is absent, and ClassCastException when
   * rootView is not a ConstraintLayout or a found view has a type other than its field's.
   */
  @NonNull
  public static ViewUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the id that failed; only a full pass reaches the return inside it.
    missingId: {
      // Lookups run in field order, and only the first miss is reported; if tvEmail and userName
      // were both absent, the first 25 lookups would succeed, the 26th would break, and the
      // message would name tvEmail alone.
      id = R.id._barier_user_bio;
      Barrier BarierUserBio = ViewBindings.findChildViewById(rootView, id);
      if (BarierUserBio == null) {
        break missingId;
      }

      id = R.id.__barrier_department;
      Barrier BarrierDepartment = ViewBindings.findChildViewById(rootView, id);
      if (BarrierDepartment == null) {
        break missingId;
      }

      id = R.id.__barrier_email;
      Barrier BarrierEmail = ViewBindings.findChildViewById(rootView, id);
      if (BarrierEmail == null) {
        break missingId;
      }

      id = R.id.__barrier_phone;
      Barrier BarrierPhone = ViewBindings.findChildViewById(rootView, id);
      if (BarrierPhone == null) {
        break missingId;
      }

      id = R.id.__barrier_position;
      Barrier BarrierPosition = ViewBindings.findChildViewById(rootView, id);
      if (BarrierPosition == null) {
        break missingId;
      }

      id = R.id.__info_laberls_barier;
      Barrier InfoLaberlsBarier = ViewBindings.findChildViewById(rootView, id);
      if (InfoLaberlsBarier == null) {
        break missingId;
      }

      id = R.id.__profile_fields;
      Barrier ProfileFields = ViewBindings.findChildViewById(rootView, id);
      if (ProfileFields == null) {
        break missingId;
      }

      id = R.id.__user_info_barrier;
      Barrier UserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoBarrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, because its concrete class is not this
      // binding's concern.
      id = R.id.complete_hint;
      View completeHint = ViewBindings.findChildViewById(rootView, id);
      if (completeHint == null) {
        break missingId;
      }
      // Passes the include's root to the nested binding's bind, which resolves the hint block's
      // own children.
      ProfileCompleteHintBinding binding_completeHint = ProfileCompleteHintBinding.bind(completeHint);

      // divider is the last id taken from this app module's R class; the lookups that follow use a
      // different R class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // From here on the ids come from io.brasarel.Nordmann.R and not from io.brasarel.app.R, so these
      // views must exist under that package's resources for the lookup to find them.
      id = io.brasarel.Nordmann.R.id.editProfile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imFacebook;
      ImageView imFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imFacebook == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imInstagram;
      ImageView imInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imInstagram == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imSnapchat;
      ImageView imSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (imSnapchat == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imTiktok;
      ImageView imTiktok = ViewBindings.findChildViewById(rootView, id);
      if (imTiktok == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imTwitter;
      ImageView imTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imTwitter == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.imYoutube;
      ImageView imYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imYoutube == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.labelDepartment;
      TextView labelDepartment = ViewBindings.findChildViewById(rootView, id);
      if (labelDepartment == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.labelLocation;
      TextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.labelPhone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.labelPosition;
      TextView labelPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelPosition == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.userBio;
      TextView userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // userRole is the final lookup; passing this check means all 33 children were found.
      id = io.brasarel.Nordmann.R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing view is reported even when
      // the root's type is also wrong.
      return new ViewUserProfileBinding((ConstraintLayout) rootView, BarierUserBio,
          BarrierDepartment, BarrierEmail, BarrierPhone, BarrierPosition, InfoLaberlsBarier,
          ProfileFields, UserInfoBarrier, barrier2, barrier6, binding_completeHint, divider,
          editProfile, imFacebook, imInstagram, imSnapchat, imTiktok, imTwitter, imYoutube,
          labelDepartment, labelEmail, labelLocation, labelPhone, labelPosition, tvDepartment,
          tvEmail, tvLocation, tvPhone, tvPosition, userAvatar, userBio, userName, userRole);
    }
    // Reached only via break; getResourceName turns the stored int into its package:type/name
    // form, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the missing id's name in the message; it propagates
    // out of bind and so out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
