/*
 * Adds a menu item with the given id and title, always shown as an action, and sets an icon only
 * when resIcon is non-null.
 */
package io.brasarel.app.utils.android

import android.view.Menu
import android.view.MenuItem

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

internal fun Menu.addItem(@IdRes resId: Int, @StringRes resourceId: Int, @DrawableRes resIcon: Int?): MenuItem {
    return add(Menu.NONE, resId, Menu.NONE, resourceId)
            .apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                if (resIcon != null) {
                    setIcon(resIcon)
                }
            }
}
