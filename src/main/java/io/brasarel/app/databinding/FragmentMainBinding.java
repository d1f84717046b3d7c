/*
 * Binds the fragment_main layout, whose root is a ConstraintLayout, to typed fields for a toolbar,
 * a swipe-refresh layout, a bottom navigation view, a channel list, a tab container and several
 * plain views. inflate loads the layout unattached and passes its root to bind, which finds ten
 * children by id in field order and throws on the first that is missing. The vgHeaderTop child is
 * handed to IncludeMainHeaderTopBinding.bind, so that field stores a nested binding instead of a
 * view.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.brasarel.Nordmann.R;

/**
 * Binding for fragment_main. Here R is io.brasarel.Nordmann.R, and some ids are instead qualified
 * with io.brasarel.app.R, so which R each id uses matters.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout channelsListContainer;

  @NonNull
  public final RecyclerView channelsRecyclerRv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mainDashboardBtn;

  @NonNull
  public final SwipeRefreshLayout mainRefreshSrl;

  @NonNull
  public final BottomNavigationView mainTabsNavigation;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field holds a nested binding built from the view found under the vgHeaderTop id, rather
   * than that View.
   */
  @NonNull
  public final IncludeMainHeaderTopBinding vgHeaderTop;

  /**
   * The field is typed only as View, so bind accepts any view class under the view3 id.
   */
  @NonNull
  public final View view3;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout channelsListContainer, @NonNull RecyclerView channelsRecyclerRv,
      @NonNull LinearLayout linearLayout, @NonNull ImageView mainDashboardBtn,
      @NonNull SwipeRefreshLayout mainRefreshSrl,
      @NonNull BottomNavigationView mainTabsNavigation, @NonNull FrameLayout tabContainer,
      @NonNull Toolbar toolbar, @NonNull IncludeMainHeaderTopBinding vgHeaderTop,
      @NonNull View view3) {
    this.rootView = rootView;
    this.channelsListContainer = channelsListContainer;
    this.channelsRecyclerRv = channelsRecyclerRv;
    this.linearLayout = linearLayout;
    this.mainDashboardBtn = mainDashboardBtn;
    this.mainRefreshSrl = mainRefreshSrl;
    this.mainTabsNavigation = mainTabsNavigation;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.vgHeaderTop = vgHeaderTop;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is taken from io.brasarel.app.R, not the imported R. Inflation is
    // unattached, and the view is added to parent only when attachToParent is true.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.channelsListContainer;
      // findChildViewById looks among rootView's descendants, so none of these ids may sit only on
      // the root ConstraintLayout.
      LinearLayout channelsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelsListContainer == null) {
        break missingId;
      }

      id = R.id.channelsRecyclerRv;
      RecyclerView channelsRecyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerRv == null) {
        break missingId;
      }

      // linearLayout, tab_container and view3 are looked up via io.brasarel.app.R. All other ids use
      // the imported io.brasarel.Nordmann.R.
      id = io.brasarel.app.R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mainDashboardBtn;
      ImageView mainDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainDashboardBtn == null) {
        break missingId;
      }

      id = R.id.mainRefreshSrl;
      SwipeRefreshLayout mainRefreshSrl = ViewBindings.findChildViewById(rootView, id);
      if (mainRefreshSrl == null) {
        break missingId;
      }

      id = R.id.mainTabsNavigation;
      BottomNavigationView mainTabsNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsNavigation == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgHeaderTop;
      // This is looked up as a plain View because the object stored is the nested binding created
      // on the next line.
      View vgHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (vgHeaderTop == null) {
        break missingId;
      }
      // The nested binding is built before view3 is checked, so the header's own bind step runs
      // even when view3 turns out to be missing.
      IncludeMainHeaderTopBinding binding_vgHeaderTop = IncludeMainHeaderTopBinding.bind(vgHeaderTop);

      id = io.brasarel.app.R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root cast comes last, after all ten lookups. A non-ConstraintLayout root fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentMainBinding((ConstraintLayout) rootView, channelsListContainer,
          channelsRecyclerRv, linearLayout, mainDashboardBtn, mainRefreshSrl, mainTabsNavigation,
          tabContainer, toolbar, binding_vgHeaderTop, view3);
    }
    // id is the first value that failed, from whichever R class supplied it. getResourceName turns
    // it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
