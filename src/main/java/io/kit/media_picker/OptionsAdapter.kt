/*
 * Fills the picker grid with one tile per Option, drawing its icon and title with the colours and
 * text size from MediaPicker.Style. A tap travels from the view holder to the adapter by adapter
 * position and then to block. Each holder holds its adapter reference only while attached to the
 * window, so taps on detached holders are dropped.
 */
package io.kit.media_picker

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class OptionsAdapter(
    private val actions: List<Option>,
    private val style: MediaPicker.Style,
    private val block: (Option) -> Unit
) : RecyclerView.Adapter<OptionsAdapter.ActionVH>() {

    override fun getItemCount() = actions.size

    /**
     * Looks up the option by position and passes it to block.
     */
    fun onItemClick(position: Int) {
        block(actions[position])
    }

    override fun onBindViewHolder(holder: ActionVH, position: Int) {
        holder.bind(actions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionVH {
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_picker, parent, false)
        return ActionVH(style, root)
    }

    override fun onViewAttachedToWindow(holder: ActionVH) {
        holder.adapter = this
    }

    override fun onViewDetachedFromWindow(holder: ActionVH) {
        holder.adapter = null
    }


    class ActionVH(private val style: MediaPicker.Style, view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById<ImageView>(R.id.item_picker_icon)!!
        private val title: TextView = view.findViewById<TextView>(R.id.item_picker_title)!!
        /**
         * Set in onViewAttachedToWindow and cleared on detach.
         */
        var adapter: OptionsAdapter? = null
        fun bind(action: Option) {
            icon.setImageResource(action.icon)
            title.setText(action.title)
            // The circle background is set before tinting, because setTint acts on whatever
            // drawable is current.
            icon.setBackgroundResource(R.drawable.media_picker_circle)
            icon.background?.setTint(this.style.backTint)
            icon.drawable?.setTint(style.iconTint)
            title.setTextColor(style.titleColor)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,style.titleSize)
        }

        init {
            itemView.setOnClickListener {
                // NO_POSITION appears while an item is being removed or the layout is pending;
                // skipping it avoids indexing actions with -1.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) adapter?.onItemClick(position)
            }
        }

    }
}
