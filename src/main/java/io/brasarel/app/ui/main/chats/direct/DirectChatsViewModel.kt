/*
 * Supplies the UI with a paged stream of direct chats and the SDK's messaging status. A Pager
 * builds sources from the injected GetDirectChats, and each loaded page is mapped so that previews
 * become pairs of a chat and its last message.
 */
package io.brasarel.app.ui.main.chats.direct

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.usecases.chat.GetDirectChats
import io.brasarel.sdk.messaging.MessagingStatus
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DirectChatsViewModel : androidx.lifecycle.ViewModel(), KoinComponent {
    private val dataSource: GetDirectChats by inject<GetDirectChats>()

    /**
     * Without placeholders, pages of 25 load, and the next one is requested once scrolling comes
     * within 25 items of the loaded end.
     */
    private val config = PagingConfig(
        pageSize = 25,
        prefetchDistance = 25,
        enablePlaceholders = false,
        initialLoadSize = 25,
    )

    /**
     * Paging calls this factory again whenever it needs a new source, such as after invalidation.
     */
    val chats = Pager(config) {
        dataSource.invoke()
    }.flow.map {
        transform(it)
    }

    // Each preview becomes its chat paired with its last message, if any.
    private fun transform(data: PagingData<ChatPreview>): PagingData<Pair<Chat, Message?>> {
        return data.map { preview ->
            preview.toChat() to preview.message?.toMessage()
        }
    }

    /**
     * A getter, so each read returns the SDK's current status flow.
     */
    val status: StateFlow<MessagingStatus>
        get() = Brasarel.messaging.status

}
