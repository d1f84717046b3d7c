/*
 * Drives a paged chat list: each Item gets a numeric view type, and a view holder is built from
 * that type, either an incoming or an outgoing message holder wrapping a content delegate, or an
 * info or debug holder. When a user message is bound, its sender is compared with the neighbouring
 * items to set its grouping state. A data observer re-binds neighbouring rows after inserts and
 * removals so that this grouping stays correct. The click callback is handed to holders only while
 * they are attached to the window.
 */
package io.brasarel.messaging.ui.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.DebugMessageVH
import io.brasarel.messaging.ui.adapter.vh.InTextMessageVH
import io.brasarel.messaging.ui.adapter.vh.InfoMessageVH
import io.brasarel.messaging.ui.adapter.vh.OutTextMessageVH
import io.brasarel.messaging.ui.adapter.vh.attachments.ArticleDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.AudioDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.EditorialDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.ImageDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.LoadingDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.PdfDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.SocialQuoteDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.TextDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.VideoDelegate
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent

/**
 * The onClick passed in is shared by every holder, but only while that holder is attached.
 */
class MsgAdapter(
    val onClick: (clickEvent: ClickEvent) -> Unit
) : PagingDataAdapter<Item, MessageVH<Item, ViewBinding>>(MessageDiffer) {

    val TAG = "MsgAdapter"

    /**
     * Defaults to a no-op, so it can be left unset; it is called after a single item is inserted
     * at position 0.
     */
    var onNewMessage: () -> Unit = { }

    init {
        // Grouping state depends on adjacent items, so the rows around a change have to be
        // re-bound even though their own data did not change.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                Log.d(
                    TAG,
                    "onItemRangeInserted() called with: positionStart = $positionStart, itemCount = $itemCount"
                )
                // A single insert at position 0 pushes the old first item to position 1, and it is
                // re-bound so that its isPrev is recomputed against the new item.
                if (positionStart == 0 && itemCount == 1) {
                    notifyItemChanged(1)
                    onNewMessage()
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // After a removal, the item before the gap and the item that now fills the gap
                // have new neighbours, so both are re-bound.
                notifyItemChanged(positionStart - 1)
                notifyItemChanged(positionStart)
            }
        })
    }

    /**
     * Returns null for any position outside 0 until itemCount instead of calling getItem.
     */
    fun getItemAt(position: Int): Item? {
        return if (position >= 0 && position < itemCount)
            getItem(position) else null
    }

    // Incoming message types are multiples of 16, outgoing ones multiples of 256
    override fun getItemViewType(position: Int): Int {
        // For each content kind, the outgoing code is 16 times the incoming one (Image gives 64 or
        // 1024), and onCreateViewHolder must list the same codes.
        val item = getItem(position)!!
        return when (item) {
            is Item.Debug -> 0
            is Item.Info -> 1
            is Item.Message -> {
                when (item.content) {
                    is MessageContent.Text -> {
                        return if (item.self) 256 else 16
                    }
                    is MessageContent.Article -> {
                        return if (item.self) 512 else 32
                    }
                    is MessageContent.SocialQuote -> {
                        return if (item.self) 768 else 48
                    }
                    is MessageContent.Image -> {
                        return if (item.self) 1024 else 64
                    }
                    is MessageContent.Video -> {
                        return if (item.self) 1280 else 80
                    }
                    is MessageContent.Editorial -> {
                        return if (item.self) 1792 else 112
                    }
                    MessageContent.Loading -> return if (item.self) 2304 else 144
                    MessageContent.Audio -> {
                        return if (item.self) 1536 else 96
                    }
                    MessageContent.Pdf -> {
                        return if (item.self) 2048 else 128
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MessageVH<Item, ViewBinding>, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)
        // Grouping only applies when both the holder and the item are user messages; info and
        // debug rows skip it.
        if(holder is UserMessageVH<*, *> && item is Item.Message) {
            // True only when the next item is also a Message from the same createdBy id; a missing
            // or non-message neighbour gives false.
            val isNext: Boolean = getNextItem(position)?.let {
                (it as? Item.Message)?.createdBy?.id?.let { nextId ->
                    nextId == item.createdBy.id
                }
            } ?: false
            val isPrev: Boolean = getPrevItem(position)?.let {
                (it as? Item.Message)?.createdBy?.id?.let { prevId ->
                    prevId == item.createdBy.id
                }
            } ?: false
            // Each flag is true where the neighbour breaks the run. For three consecutive messages
            // from one sender, the middle one gets (false, false), and a message with no next item
            // gets true first.
            holder.setState(!isNext, !isPrev)
        }
    }

    companion object {
        /**
         * Returns null at position 0 or below, so the first item has no previous neighbour.
         */
        fun MsgAdapter.getPrevItem(pos: Int): Item? {
            if(pos <= 0) return null
            return getItem(pos - 1)
        }

        /**
         * Returns null at the last position, for example at pos 9 when itemCount is 10.
         */
        fun MsgAdapter.getNextItem(pos: Int): Item? {
            if(pos + 1 >= itemCount) return null
            return getItem(pos + 1)
        }
    }

    /**
     * This maps each code from getItemViewType back to a holder and delegate. Any code without a
     * case here throws IllegalStateException, so a new content kind needs entries in both methods.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageVH<Item, ViewBinding> = when (viewType) {
        1 -> InfoMessageVH(parent)
        0 -> DebugMessageVH(parent)
        // IN VIEWS
        16 -> {
            // The lambda builds the content delegate that the incoming holder wraps; the outgoing
            // cases below pair the same delegates with OutTextMessageVH.
            InTextMessageVH(parent) {
                TextDelegate(it)
            }
        }
        32 -> {
            InTextMessageVH(parent) {
                ArticleDelegate(it)
            }
        }
        48 -> {
            InTextMessageVH(parent) {
                SocialQuoteDelegate(it)
            }
        }
        64 -> {
            InTextMessageVH(parent) {
                ImageDelegate(it)
            }
        }
        80 -> {
            InTextMessageVH(parent) {
                VideoDelegate(it)
            }
        }
        96 -> InTextMessageVH(parent) {
            AudioDelegate(it)
        }

        112 -> {
            InTextMessageVH(parent) {
                EditorialDelegate(it)
            }
        }
        128 -> {
            InTextMessageVH(parent) {
                PdfDelegate(it)
            }
        }

        144 -> {
            InTextMessageVH(parent) {
                LoadingDelegate(it)
            }
        }

        // OUT VIEWS
        256 -> OutTextMessageVH(parent) {
            TextDelegate(it)
        }
        512 -> OutTextMessageVH(parent) {
            ArticleDelegate(it)
        }
        768 -> OutTextMessageVH(parent) {
            SocialQuoteDelegate(it)
        }
        1024 -> OutTextMessageVH(parent) {
            ImageDelegate(it)
        }
        1280 -> OutTextMessageVH(parent) {
            VideoDelegate(it)
        }
        1536 -> OutTextMessageVH(parent) {
            AudioDelegate(it)
        }
        1792 -> OutTextMessageVH(parent) {
            EditorialDelegate(it)
        }
        2048 -> OutTextMessageVH(parent) {
            PdfDelegate(it)
        }
        2304 -> OutTextMessageVH(parent) {
            LoadingDelegate(it)
        }
        else -> throw IllegalStateException("Unknown view type: $viewType")
    } as MessageVH<Item, ViewBinding>

    override fun onViewAttachedToWindow(holder: MessageVH<Item, ViewBinding>) {
        // The callback is set on attach, so a recycled holder always gets the adapter's current
        // onClick.
        holder.click = onClick
    }

    override fun onViewDetachedFromWindow(holder: MessageVH<Item, ViewBinding>) {
        // The no-op replaces onClick, so a detached holder no longer forwards events to the
        // adapter's callback.
        holder.click = { }
    }

}
