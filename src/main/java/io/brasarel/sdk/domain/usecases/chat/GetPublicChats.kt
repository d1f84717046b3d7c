/*
 * Hands back the repository's Int-keyed paging source of a channel's public chats for paged
 * loading.
 */
package io.brasarel.sdk.domain.usecases.chat

import androidx.paging.PagingSource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat

class GetPublicChats(private val repo: ChatRepository) {

    operator fun invoke(channelID: Long): PagingSource<Int, Chat> =
        repo.observePublicChats(channelID)
}
