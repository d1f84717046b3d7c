/*
 * Binds the fragment_user_profile layout, whose root is a ScrollView, to typed fields for a nested
 * profile view, a report-abuse TextView and a Toolbar. inflate builds the tree and defers to bind.
 * bind checks each required child in order and hands the profile_view child to
 * ViewUserProfileBinding.bind, so that child's own views become a nested binding. It returns an
 * instance, or throws with the name of the first id it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ViewUserProfileBinding profileView;

  @NonNull
  public final TextView reportAbuse;

  /**
   * Same object as rootView: bind stores the root ScrollView in both fields, so it is reachable as
   * a public field as well as through getRoot().
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Toolbar toolbar;

  private FragmentUserProfileBinding(@NonNull ScrollView rootView,
      @NonNull ViewUserProfileBinding profileView, @NonNull TextView reportAbuse,
      @NonNull ScrollView root, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.profileView = profileView;
    this.reportAbuse = reportAbuse;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.profile_view;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      // The nested binding is built as soon as profile_view is found, before report_abuse or
      // toolbar are checked, so it runs even if a later lookup fails.
      ViewUserProfileBinding binding_profileView = ViewUserProfileBinding.bind(profileView);

      id = R.id.report_abuse;
      TextView reportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (reportAbuse == null) {
        break missingId;
      }

      // The root field is the root view itself, not a child found by id, so no lookup or
      // missing-id check applies to it.
      ScrollView root = (ScrollView) rootView;

      id = io.brasarel.Nordmann.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentUserProfileBinding((ScrollView) rootView, binding_profileView, reportAbuse,
          root, toolbar);
    }
    // Only reached through a break; id then holds the first id whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
