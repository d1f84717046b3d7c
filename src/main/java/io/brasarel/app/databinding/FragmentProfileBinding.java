/*
 * Binds the profile fragment layout: a ConstraintLayout root with two ScrollViews and two included
 * layouts, one wrapped in ViewUserProfileBinding and one in ViewDemoUserProfileBinding. bind finds
 * each child by id in a fixed order and wraps the includes in their own bindings. It returns an
 * instance only if all four were found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView demoPlaceholder;

  /**
   * The nested binding for the included demo layout, so its children are reached through it rather
   * than through a raw View.
   */
  @NonNull
  public final ViewDemoUserProfileBinding demoProfileView;

  @NonNull
  public final ViewUserProfileBinding profileView;

  @NonNull
  public final ScrollView userProfile;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView demoPlaceholder, @NonNull ViewDemoUserProfileBinding demoProfileView,
      @NonNull ViewUserProfileBinding profileView, @NonNull ScrollView userProfile) {
    this.rootView = rootView;
    this.demoPlaceholder = demoPlaceholder;
    this.demoProfileView = demoProfileView;
    this.profileView = profileView;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent to layout params only; addView attaches when asked.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      id = R.id.demo_placeholder;
      ScrollView demoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (demoPlaceholder == null) {
        break missingId;
      }

      id = R.id.demo_profile_view;
      // Found as a plain View because it is an include; the null check runs before the nested
      // bind, so a missing include is reported under demo_profile_view.
      View demoProfileView = ViewBindings.findChildViewById(rootView, id);
      if (demoProfileView == null) {
        break missingId;
      }
      ViewDemoUserProfileBinding binding_demoProfileView = ViewDemoUserProfileBinding.bind(demoProfileView);

      id = R.id.profile_view;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      ViewUserProfileBinding binding_profileView = ViewUserProfileBinding.bind(profileView);

      id = R.id.user_profile;
      ScrollView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // The fields receive the nested bindings for the two includes and the ScrollViews as found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, demoPlaceholder,
          binding_demoProfileView, binding_profileView, userProfile);
    }
    // If, say, user_profile is absent, all earlier lookups and both nested binds have already run,
    // and id is R.id.user_profile when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
