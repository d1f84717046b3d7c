package io.brasarel.app.utils

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * Shows the view when true, otherwise removes it from the layout (GONE).
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The direct children of the group, in layout order.
 */
fun views(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

/**
 * Resolves the string through the row's own context, so that context's locale and configuration
 * apply.
 */
fun RecyclerView.ViewHolder.getString(@StringRes id: Int): String = itemView.context.getString(id)

/**
 * Calls block with each new scroll state (ViewPager.SCROLL_STATE_*).
 */
fun ViewPager.addOnPageScrollStateChanged(block: (state: Int) -> Unit) {
    // Each call adds one more listener; nothing here removes it.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageSelected(position: Int) = Unit
        override fun onPageScrollStateChanged(state: Int) = block(state)
    })
}
