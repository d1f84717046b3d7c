/*
 * Wraps each list from the repository's followed-chats Flow as a success Resource and adds one
 * loading item alongside them.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class GetFollowedChatsListFlow(
    private val repo: ChatRepository
) {

    operator fun invoke(): Flow<Resource<List<Chat>>> {
        val localFlow = flowOf<Resource<List<Chat>>>(Resource.loading())
        val remoteFlow = repo.getFollowedChatsFlow().map { list ->
            Resource.success(list)
        }
        // merge collects both flows concurrently and completes only once both complete, so the
        // result lasts as long as the repository flow.
        return merge(localFlow, remoteFlow)
    }
}
