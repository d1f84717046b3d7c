/*
 * Declares the main screen's bottom-navigation tabs, each bundling a menu item id, icon, title,
 * fragment factory, menu resource and an integer resource for its order. position holds a resource
 * id, not the order itself, so the order is read through a Context and can differ by
 * configuration. findById maps a selected menu item back to its tab, and start picks the tab with
 * the lowest resolved position.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import io.brasarel.app.R
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.app.ui.main.stories.StoriesFragment
import io.brasarel.app.ui.pinned.PinnedFragment
import io.brasarel.app.v2.presentation.ui.main.me.MeTabFragment

enum class Tabs(
  @IdRes val id: Int,
  @DrawableRes val icon: Int,
  @StringRes val title: Int,
  @IntegerRes val position: Int,
  val fragment: () -> Fragment,
  @MenuRes val menu: Int
) {

  Feed(
    id = R.id.mainTabFeed,
    icon = R.drawable.ic_tab_feed,
    title = R.string.label_menu_feed,
    position = R.integer.tab_feed_position,
    fragment = { FeedFragment() },
    menu = R.menu.menu_tab_default
  ),

  Stories(
    id = R.id.mainTabStories,
    icon = R.drawable.ic_tab_stories,
    title = R.string.label_menu_stories,
    position = R.integer.tab_stories_position,
    fragment = { StoriesFragment() },
    menu = R.menu.menu_tab_default
  ),

  Pinned(
    id = R.id.mainTabPinned,
    icon = R.drawable.ic_tab_pinned,
    title = R.string.label_menu_pinned,
    position = R.integer.tab_pinned_position,
    fragment = { PinnedFragment() },
    menu = R.menu.menu_tab_default
  ),

  Chats(
    id = R.id.mainTabChats,
    icon = R.drawable.ic_tab_chat,
    title = R.string.label_menu_chats,
    position = R.integer.tab_chats_position,
    fragment = { ChatTabsFragment() },
    menu = R.menu.menu_tab_chats
  ),

  /**
   * Me uses the notes id, title and position resources, so findById(R.id.mainTabNotes) returns Me.
   */
  Me(
    id = R.id.mainTabNotes,
    icon = R.drawable.ic_tab_me,
    title = R.string.label_menu_notes,
    position = R.integer.tab_notes_position,
    fragment = { MeTabFragment() },
    menu = R.menu.menu_tab_profile
  );

  companion object {

    fun findById(@IdRes id: Int): Tabs {
      // Throws NullPointerException for an id that matches no tab.
      return values().find { it.id == id }!!
    }

    // The start tab is the one with the lowest configured position
    fun start(context: Context): Tabs {
      val res = values()
      var start: Tabs? = res.firstOrNull()
      res.forEach {
        // Strict greater-than keeps the earlier declared tab on a tie, e.g. Feed 0 and Chats 0
        // yield Feed; the first pass compares the first tab with itself.
        if (context.resources.getInteger(requireNotNull(start).position)
          > context.resources.getInteger(it.position)
        ) {
          start = it
        }
      }
      return start!!
    }

  }

}
