/*
 * Binds the fragment_main_profile layout, whose root is a SwipeRefreshLayout, to typed fields for
 * a ViewPager and a TabLayout. inflate loads the layout unattached and calls bind, which looks up
 * pager and tabs and throws on whichever is missing first. The refresh field is the root view
 * itself, so refresh and getRoot return the same object.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.brasarel.Nordmann.R;

public final class FragmentMainProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tabs;

  private FragmentMainProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewPager pager, @NonNull SwipeRefreshLayout refresh, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.refresh = refresh;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from io.brasarel.app.R, while the child ids below come from the imported
    // io.brasarel.Nordmann.R.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_main_profile, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.pager;
      // The pager must be a descendant of the root, since findChildViewById does not test rootView
      // itself.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before tabs is checked.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentMainProfileBinding((SwipeRefreshLayout) rootView, pager, refresh, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
