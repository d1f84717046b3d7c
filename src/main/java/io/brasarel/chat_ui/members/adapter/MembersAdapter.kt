/*
 * Binds a list of Member entries to chat member rows in a RecyclerView. The adapter keeps its own
 * copy of the members, and swap replaces it either through a DiffUtil pass that animates the
 * changes or through a full refresh. Clicks travel from a row's view holder through its bridge
 * function to onItemClicked. The adapter sets that bridge only while the row is attached.
 * onItemClicked looks up the member at the clicked position and hands it to onItemClickListener.
 */
package io.brasarel.chat_ui.members.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.chat_ui.R
import io.brasarel.sdk.domain.entity.Member

class MembersAdapter : RecyclerView.Adapter<MembersAdapter.MemberViewHolder>() {

    enum class Mode {
        Default,
        Single,
        Group
    }

    /**
     * This is the adapter's own copy of the shown members. swap copies the given list's elements
     * into it rather than keeping the caller's list.
     */
    private val mData = ArrayList<Member>()
    private var mMode = Mode.Default
    var onItemClickListener: ((Member) -> Unit)? = null


    /**
     * A single bound reference is shared by all holders, so attaching a row only assigns a field.
     */
    private val mClickBridge: (MemberViewHolder, Int, View) -> Unit = ::onItemClicked

    private fun onItemClicked(holder: MemberViewHolder, position: Int, v: View) {
        onItemClickListener?.invoke(mData[position])
    }

    private fun swapWithAnimation(data: List<Member>) {
        val diffCallback = object : DiffUtil.Callback() {
            // Rows count as the same member when their ids match, and Member's equals then decides
            // whether the row's contents changed.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                mData[oldItemPosition].id == data[newItemPosition].id

            override fun getOldListSize() = mData.size

            override fun getNewListSize() = data.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                mData[oldItemPosition] == data[newItemPosition]
        }
        // The diff must run while mData still holds the old list, because the callback reads mData
        // as the old side; mData is cleared and refilled only afterwards. Passing true makes
        // DiffUtil report reordered members as moves.
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        mData.clear()
        mData.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun swapWithoutAnimation(data: List<Member>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * true takes the animated DiffUtil path and false calls notifyDataSetChanged, so
     * ParticipantsFragment's swap(it, true) animates its updates.
     */
    fun swap(data: List<Member>, resetAnimation: Boolean) {
        if (!resetAnimation) swapWithoutAnimation(data) else swapWithAnimation(data)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val data = mData[position]
        val mode = this.mMode

        holder.bindMember(data)
        // Every bind resets the toggle to unchecked, so a recycled row never keeps an earlier
        // member's state.
        holder.bindChecked(false)
        holder.setMode(mode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_chat_member, parent, false)
        return MemberViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: MemberViewHolder) {
        holder.bridge = mClickBridge
    }

    /**
     * With the bridge cleared, taps on a detached row reach no listener.
     */
    override fun onViewDetachedFromWindow(holder: MemberViewHolder) {
        holder.bridge = null
    }

    class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val mAvatar: ImageView = itemView.findViewById(R.id.userAvatar)

        private val mName: TextView = itemView.findViewById(R.id.userName)

        private val mEmail: TextView = itemView.findViewById(R.id.userEmail)

        private val mChecked: ToggleButton = itemView.findViewById(R.id.userSelected)

        internal var bridge: ((MemberViewHolder, Int, View) -> Unit)? = null

        fun bindMember(data: Member) {
            mAvatar.loadCircleAvatar(
                data.name,
                data.avatar,
                true
            )

            mName.text = data.name
            mEmail.text = data.email
        }

        fun bindChecked(s: Boolean) {
            mChecked.isChecked = s
        }

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or its data awaits
                // layout. Such taps are dropped, so mData is never indexed with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) bridge?.invoke(this@MemberViewHolder, adapterPosition, it)
            }

        }


        fun setMode(mode: Mode) {
            when (mode) {
                Mode.Default -> {
                }
                Mode.Single -> {
                }
                Mode.Group -> {
                }
            }
        }

        override fun onClick(v: View) {
            if (adapterPosition > 0) {
                bridge?.invoke(this@MemberViewHolder, adapterPosition, v)
            }
        }
    }

}
