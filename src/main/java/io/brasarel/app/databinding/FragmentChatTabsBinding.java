/*
 * Gives typed access to the eight required views of the fragment_chat_tabs layout: a pager, its
 * tab strip, status and empty-state views, and two nested ConstraintLayouts. The inflate overloads
 * feed their inflated root into bind, and bind can also take a root inflated elsewhere. bind
 * checks each child in declared order, stops at the first one it cannot find and throws with that
 * id's resource name. When all are present, it passes them to the private constructor together
 * with the root cast to ConstraintLayout.
 */
package io.brasarel.app.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.brasarel.Nordmann.R;

public final class FragmentChatTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager chatPager;

  @NonNull
  public final TabLayout chatTabs;

  @NonNull
  public final TextView chatsStatusTv;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final ImageView emptyViewIcon;

  /**
   * This is a ConstraintLayout found among the children, distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final TextView tvRegistreButton;

  @NonNull
  public final ConstraintLayout userProfileEmpty;

  private FragmentChatTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager chatPager, @NonNull TabLayout chatTabs, @NonNull TextView chatsStatusTv,
      @NonNull TextView emptyViewDescription, @NonNull ImageView emptyViewIcon,
      @NonNull ConstraintLayout tabs, @NonNull TextView tvRegistreButton,
      @NonNull ConstraintLayout userProfileEmpty) {
    this.rootView = rootView;
    this.chatPager = chatPager;
    this.chatTabs = chatTabs;
    this.chatsStatusTv = chatsStatusTv;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewIcon = emptyViewIcon;
    this.tabs = tabs;
    this.tvRegistreButton = tvRegistreButton;
    this.userProfileEmpty = userProfileEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the XML root's layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the result; the parent only supplies layout params
    // until it is attached below.
    View root = inflater.inflate(io.brasarel.app.R.layout.fragment_chat_tabs, parent, false);
    if (attachToParent) {
      // Attaching only happens on request, and it dereferences parent, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatTabsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    // Because id is overwritten before every lookup, at the break it always names the view whose
    // lookup returned null.
    missingId: {
      id = R.id.chatPager;
      // findChildViewById is generic, so the cast happens on this assignment; a view with this id
      // but another type throws ClassCastException rather than breaking out.
      ViewPager chatPager = ViewBindings.findChildViewById(rootView, id);
      if (chatPager == null) {
        break missingId;
      }

      id = R.id.chatTabs;
      TabLayout chatTabs = ViewBindings.findChildViewById(rootView, id);
      if (chatTabs == null) {
        break missingId;
      }

      id = R.id.chatsStatusTv;
      TextView chatsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chatsStatusTv == null) {
        break missingId;
      }

      // Ids here come from more than one R class, and each must match an id present in the
      // inflated layout or the lookup returns null.
      id = io.brasarel.sdk.R.id.emptyViewDescription;
      TextView emptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = io.brasarel.app.R.id.emptyViewIcon;
      ImageView emptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvRegistreButton;
      TextView tvRegistreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreButton == null) {
        break missingId;
      }

      id = R.id.user_profile_empty;
      ConstraintLayout userProfileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEmpty == null) {
        break missingId;
      }

      // rootView itself is never looked up by id, only cast, so it must be a ConstraintLayout for
      // this to succeed.
      return new FragmentChatTabsBinding((ConstraintLayout) rootView, chatPager, chatTabs,
          chatsStatusTv, emptyViewDescription, emptyViewIcon, tabs, tvRegistreButton,
          userProfileEmpty);
    }
    // Example: a layout lacking the tabs view stops at that lookup, and the thrown message carries
    // the tabs id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
