package io.brasarel.app.utils.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager the user cannot scroll, for lists of placeholders.
 */
class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Blocking both directions makes RecyclerView ignore drags and flings.
     */
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
