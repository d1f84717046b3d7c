package io.brasarel.app.ui.main.stories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.ListItemStoryBinding
import io.brasarel.sdk.data.db.tables.stories.StoryTable

/**
 * Rows are bound from a private copy of the stories; submitData is the only way to replace it.
 */
class StoriesAdapter(val onStoryClick: (StoryTable) -> Unit) : RecyclerView.Adapter<StoryVH>() {

    private val data = arrayListOf<StoryTable>()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryVH {
        val binding = ListItemStoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryVH(binding)
    }

    override fun onBindViewHolder(holder: StoryVH, position: Int) {
        holder.bind(data[position])
        // The position is read when the row is clicked, so rows moved without being rebound
        // still report the story they show.
        holder.itemView.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onStoryClick.invoke(data[current])
        }
    }

    fun submitData(list: List<StoryTable>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = data.size

            override fun getNewListSize(): Int = list.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition].id == list[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Contents are compared by equality, so a story that keeps its id but changes its
                // fields is redrawn.
                return data[oldItemPosition] == list[newItemPosition]
            }
        }

        // The diff is computed while data still holds the old list; clearing it first would
        // compare the new list against an empty one.
        val diff = DiffUtil.calculateDiff(diffCallback)
        data.clear()
        data.addAll(list)
        // Updates are dispatched only after data holds the new list, so rebinding reads the new
        // items.
        diff.dispatchUpdatesTo(this)
    }
}
