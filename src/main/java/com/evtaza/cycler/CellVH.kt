/*
 * Wraps an inflated cell view and passes its window attach and detach events, together with the
 * last bound item, to the callbacks that CellDelegate installs when it creates the holder.
 */
package com.evtaza.cycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class CellVH(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
    override val containerView: View
        get() = itemView

    /**
     * The adapters set this before each bind, so it stays null until the first bind.
     */
    internal var item: Any? = null

    var onAttach: (CellVH, Any?) -> Unit = { _, _ -> }

    var onDetach: (CellVH, Any?) -> Unit = { _, _ -> }

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onAttach(this@CellVH, item)
            }

            override fun onViewDetachedFromWindow(v: View) {
                onDetach(this@CellVH, item)
            }
        })
    }

    private val properties = hashMapOf<String, Any>()

}
