/*
 * Lists chats so the user can pick at most one of them. setData replaces the list through
 * DiffUtil. Each row's click goes to the adapter's shared callback, which updates the selected id,
 * redraws the affected rows with payload true and reports the selected chat, or null, to
 * onCheckedChanged. A selected row shows its avatar scaled to 0.9. The payload bind path animates
 * that change, while a full bind applies it instantly.
 */
package io.brasarel.app.v2.presentation.ui.forward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.sdk.domain.entity.Chat

class ForwardAdapter(onCheckedChanged: (Chat?) -> Unit): RecyclerView.Adapter<ForwardAdapter.ForwardVH>() {
    class ForwardVH(
        val containerView: View,
        private val callback: (Chat) -> Unit
    ): RecyclerView.ViewHolder(containerView) {
        fun bind(item: Chat) {
            val avatar = containerView.findViewById<CircleImageView>(R.id.forwardImage)
            avatar.loadCircleAvatar(
                item.name,
                item.image,
                item.type == Chat.Type.Direct
            )

            // The listener is set again on every bind, so a recycled row reports the chat it now
            // shows.
            containerView.setOnClickListener { callback(item) }

            containerView.findViewById<TextView>(R.id.forwardName).text = item.name

            // Direct chats always get the same icon, and group chats are told apart by access
            // type.
            val chatType = when (item.type) {
                Chat.Type.Direct -> R.drawable.ic_chat_icon_none
                Chat.Type.Group -> when (item.accessType) {
                    Chat.AccessType.Private -> R.drawable.ic_chat_icon_private
                    Chat.AccessType.PublicWrite -> R.drawable.ic_chat_icon_group
                    Chat.AccessType.PublicRead -> R.drawable.ic_chat_icon_public
                }
            }

            containerView.findViewById<ImageView>(R.id.forwardChatType).setImageResource(chatType)
        }

        fun setChecked(checked: Boolean, animate: Boolean) {
            // A duration of 0 makes a rebound row jump straight to its scale, with no animation
            // from a recycled state.
            val value = if (checked) 0.9f else 1f

            containerView.findViewById<CircleImageView>(R.id.forwardImage)
                .animate()
                .scaleX(value)
                .scaleY(value)
                .setDuration(if (animate) 300L else 0L)
                .start()
        }
    }

    private val data = arrayListOf<Chat>()
    /**
     * Holds the selected chat's id, or -1L when nothing is selected. Because an id is stored and
     * not a position, the selection follows the chat when setData reorders the list.
     */
    private var checked = -1L
    // Single selection: tapping the selected chat clears it; reports the selected chat or null
    private val callback: (Chat) -> Unit = {item ->
        if (checked == -1L) {
            checked = item.id

            val index = data.indexOfFirst { i -> i.id == checked }
            notifyItemChanged(index, true)
        } else if (checked != item.id) {
            // For example, with chat 5 selected, tapping chat 7 sets checked to 7, redraws rows 5
            // and 7 with an animation and reports chat 7.
            val lastChecked = checked
            checked = item.id

            val last = data.indexOfFirst { i -> i.id == lastChecked }
            notifyItemChanged(last, true)

            val new = data.indexOfFirst { i -> i.id == checked }
            notifyItemChanged(new, true)
        } else {
            // Tapping the selected chat again clears checked to -1L, so the lookup after this
            // branch finds nothing and null is reported.
            val last = checked
            checked = -1L

            val index = data.indexOfFirst { i -> i.id == last }
            notifyItemChanged(index, true)
        }

        onCheckedChanged(data.firstOrNull { it.id == checked })
    }

    override fun getItemCount(): Int = data.size

    fun setData(items: List<Chat>) {
        // Both checks compare ids only, so a chat with the same id counts as the same, unchanged
        // row. Moves are detected because the last argument is true.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                data[oldItemPosition].id == items[newItemPosition].id
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    data[oldItemPosition].id == items[newItemPosition].id
            override fun getNewListSize() = items.size
            override fun getOldListSize() = data.size
        }, true)

        // The list is replaced only after the diff is computed, because the diff callback reads
        // the old data. It must also be replaced before dispatch, so that rebinds read the new
        // items.
        data.clear()
        data.addAll(items)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ForwardVH(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_forward_chat, parent, false),
        callback
    )

    override fun onBindViewHolder(holder: ForwardVH, position: Int) {
        val item = data[position]

        holder.bind(item)
        holder.setChecked(checked == item.id, false)
    }

    override fun onBindViewHolder(holder: ForwardVH, position: Int, payloads: MutableList<Any>) {
        val item = data[position]

        holder.bind(item)
        // A payload of true comes from the selection callback and animates the change. An empty
        // payload list, as with DiffUtil updates, gives null and so no animation.
        holder.setChecked(checked == item.id, payloads.lastOrNull() as? Boolean ?: false)
    }
}
