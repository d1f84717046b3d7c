/*
 * Keeps comments flattened into display order, each paired with an indent level, and shows them as
 * CommentViewHolder rows. setComments orders the list so replies sit under their parent, diffs it
 * against the stored list by id and content, dispatches the changes, then replaces the stored
 * list. Adapter click callbacks are forwarded to holders only while they are attached to the
 * window.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.v2.entities.comments.Comment
import io.brasarel.sdk.each

class CommentsAdapter : RecyclerView.Adapter<CommentViewHolder>() {

    var isLoggedIn: Boolean = false
        set(value) {
            // Every row's like and reply visibility depends on this flag, so all rows are rebound.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each pair is a comment and its indent level, which sortComments sets to 0 for top-level
     * comments and 1 for replies.
     */
    private val comments: MutableList<Pair<Comment, Int>> = mutableListOf()

    var onReplyClick: ((Comment) -> Unit)? = null
    var onLikeClick: ((Comment) -> Unit)? = null
    var onUserClick: ((Comment) -> Unit)? = null
    var onCommentReportClick: (Comment) -> Unit = {}

    private fun sortComments(comments: List<Comment>): List<Pair<Comment, Int>> {
        val result: MutableList<Pair<Comment, Int>> = mutableListOf()
        // @formatter:off
        val groups: MutableMap<Long?, List<Comment>> = comments.toMutableList().groupBy { it.parent }.toMutableMap()
        // @formatter:on
        result.addAll((groups[null] ?: emptyList()).map { it to 0 }.toMutableList())
        groups.remove(null)

        // Replies are inserted right after their parent, oldest first
        groups.each { parent, children ->
            val indexOfParent = result.indexOfFirst { it.first.id == parent } + 1

            // If the parent is missing, indexOfFirst gives -1 and the +1 turns it into 0, so those
            // replies go to the top. Example: result [A, B] and replies a1, a2 to A are inserted
            // at index 1, giving [A, a1, a2, B].
            result.addAll(indexOfParent, children.sortedBy { it.createdAt }.map { it to 1 })
        }

        return result
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    fun getPosition(comment: Comment): Int {
        // Returns -1 when no row has that id.
        return comments.indexOfFirst { it.first.id == comment.id }
    }

    fun getPosition(id: Long): Int {
        return comments.indexOfFirst { it.first.id == id }
    }

    fun setComments(list: List<Comment>) {
        val newComments = sortComments(list)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = this@CommentsAdapter.comments.size
            override fun getNewListSize() = newComments.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = this@CommentsAdapter.comments[oldItemPosition]
                val m = newComments[newItemPosition]
                return o.first.id == m.first.id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = this@CommentsAdapter.comments[oldItemPosition]
                val m = newComments[newItemPosition]
                // Compares only the Comment, not the indent level.
                return o.first == m.first
            }
        })
        // The diff callback reads the stored list as the old side, so the stored list is replaced
        // only after the diff is computed.
        result.dispatchUpdatesTo(this)
        this.comments.clear()
        this.comments.addAll(newComments)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val (comment, level) = comments[position]
        holder.bind(comment)
        holder.setLevel(level)
        holder.setLoggedIn(isLoggedIn)
        holder.itemView.setOnLongClickListener {
            onCommentReportClick.invoke(comment)

            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))
    }

    override fun onViewAttachedToWindow(holder: CommentViewHolder) {
        // These lambdas read the adapter fields at click time, so reassigning the adapter
        // callbacks later still takes effect on attached rows.
        holder.onUserClick = { onUserClick?.invoke(it) }
        holder.onReplyClick = { onReplyClick?.invoke(it) }
        holder.onLikeClick = { onLikeClick?.invoke(it) }
    }

    override fun onViewDetachedFromWindow(holder: CommentViewHolder) {
        holder.onUserClick = null
        holder.onReplyClick = null
        holder.onLikeClick = null
    }

}
