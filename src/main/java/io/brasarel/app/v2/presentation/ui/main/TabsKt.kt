/*
 * Fills a BottomNavigationView with tabs ordered by their position resources and reports
 * selections as Tabs values.
 */
@file:JvmName("TabsKt")

package io.brasarel.app.v2.presentation.ui.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.app.utils.android.addItem

fun BottomNavigationView.setupTabs(tabs: Array<Tabs>) {
  menu.clear()
  if (tabs.size > 1) {
    // Sorts the caller's array in place.
    tabs.sortBy { context.resources.getInteger(it.position) }
  }
  for (tab in tabs) {
    menu.addItem(tab.id, tab.title, tab.icon)
  }
}

fun BottomNavigationView.addOnTabChangeListener(block: (tab: Tabs) -> Unit) {
  setOnNavigationItemSelectedListener {
    block(Tabs.findById(it.itemId))
    true
  }
  // Also reports the current selection immediately.
  block(Tabs.findById(selectedItemId))
}
