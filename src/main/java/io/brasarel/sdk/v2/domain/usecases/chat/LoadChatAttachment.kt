package io.brasarel.sdk.v2.domain.usecases.chat

import io.brasarel.sdk.compat.toTItem
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads a chat attachment, emitting the cached copy first and then the one from the API.
 */
class LoadChatAttachment(val repo: ContentRepository) {

    /**
     * Invoke takes the two ids directly rather than this class.
     */
    data class Params(
        val chatId: Long,
        val itemId: Long
    )

    suspend operator fun invoke(chatId: Long, itemId: Long): Flow<TItem> {
        return flow {
            // A cache miss emits nothing, so the first value may come from the API.
            repo.getAttachmentFromCache(chatId, itemId)?.let { item ->
                emit(item.toTItem())
            }
            // If both lookups return null the flow completes without emitting.
            repo.getAttachmentFromApi(chatId, itemId)?.let { item ->
                emit(item.toTItem())
            }
        }
    }
}
