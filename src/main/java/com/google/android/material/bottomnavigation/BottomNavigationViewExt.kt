/*
 * Finds the item view for a menu id in a BottomNavigationView by looking for the menu view among
 * views(this), then for the matching item view inside it.
 */
package com.google.android.material.bottomnavigation

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.IdRes
import io.brasarel.app.utils.views

@SuppressLint("RestrictedApi")
fun BottomNavigationView.findMenuItemView(@IdRes itemId: Int): View? {
    val menuView = views(this)
        .find { it is BottomNavigationMenuView } as? BottomNavigationMenuView
        ?: return null

    return views(menuView).find { it is BottomNavigationItemView && it.itemData?.itemId == itemId }
}
