/*
 * Shows a fixed list of MediaPicker.Action rows, inflating mp_item_action for each new holder and
 * passing a tap on a row to the supplied block with that row's action.
 */
package io.brasarel.media_picker.actions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtaza.media_picker.R

import io.brasarel.media_picker.MediaPicker

class ActionsAdapter(
    private val actions: List<MediaPicker.Action>,
    private val block: (MediaPicker.Action) -> Unit,
) : RecyclerView.Adapter<ActionViewHolder>() {

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val action = actions[position]
        holder.bind(action)
        // The listener holds the action read at bind time, and a recycled holder gets a new
        // listener on each bind.
        holder.itemView.setOnClickListener {
            block.invoke(action)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val inflate = { layoutId: Int ->
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
        val view =  inflate.invoke(R.layout.mp_item_action)
        return ActionViewHolder(view)
    }
}
