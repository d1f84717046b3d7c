/*
 * Serves a channel's promoted chats as a flow. It first emits the list kept for that channel in an
 * in-memory map, if there is one, then fetches from the API and maps each item to the domain
 * model. It then stores and emits the fetched list. A failed fetch is printed and becomes an empty
 * list, which also replaces the stored one.
 */
package io.brasarel.promotions.data.repo

import io.brasarel.promotions.data.api.PromotionsAPI
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChatPromotionRepoImpl(
    private val api: PromotionsAPI
) : ChatPromotionRepo {

    private val cache = mutableMapOf<Long, List<PromotedChat>>()

    override suspend fun getPromotedChats(channelId: Long): Flow<List<PromotedChat>> {
        return flow {
            // When a stored list exists, collectors get two emissions; otherwise they get only the
            // fresh one.
            val cached = cache[channelId]
            if (cached != null) {
                emit(cached)
            }

            val chats: List<PromotedChat> = try {
                api.getPromotedChats(channelId).chats.map {
                    // Only accessType "publicRead" gives PublicChat; any other value gives
                    // GroupChat.
                    PromotedChat(
                        chatId = it.chatId,
                        type = if (it.accessType == "publicRead") PromotedChat.Type.PublicChat else PromotedChat.Type.GroupChat,
                        title = it.name,
                        image = it.image?.url,
                        created = it.created,
                        updated = it.updated
                    )
                }
            } catch (e: Exception) {
                // Rethrown so that cancelling the collector stops the flow rather than producing
                // an empty result.
                if (e is CancellationException) throw e
                e.printStackTrace()
                emptyList()
            }
            cache[channelId] = chats
            emit(chats)
        }
    }
}
