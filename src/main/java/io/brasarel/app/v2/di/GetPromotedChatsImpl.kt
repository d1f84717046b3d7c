/*
 * Supplies the promoted chats for an id as a flow, chosen by whether the user is authorized and by
 * a config flag. Signed-out users get nothing when promotion is disabled, otherwise the 15 most
 * recently updated chats. Signed-in users get every promoted chat, newest first, minus those whose
 * id is in the followed-chat list from the local database.
 */
package io.brasarel.app.v2.di

import io.brasarel.config.Configuration
import io.brasarel.promotions.domain.interactor.GetPromotedChats
import io.brasarel.promotions.domain.interactor.IsUserAuthorized
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetPromotedChatsImpl(
    private val repo: ChatPromotionRepo,
    private val config: Configuration,
    private val isUserAuthorized: IsUserAuthorized,
    private val db: AppDatabase,
) : GetPromotedChats {

    private val Mapper: (ChatEntity) -> PromotedChat = { chat ->
        PromotedChat(
            chatId = chat.id,
            type = when (chat.accessType) {
                ChatAccessType.Private -> PromotedChat.Type.GroupChat
                ChatAccessType.PublicRead -> PromotedChat.Type.PublicChat
                ChatAccessType.PublicWrite -> PromotedChat.Type.GroupChat
            },
            title = chat.name,
            image = chat.image,
            created = chat.created,
            updated = chat.updated,
        )
    }

    private val PublicChatFilter: (ChatEntity) -> Boolean = {
        when (it.type) {
            ChatType.Direct -> false
            ChatType.Group -> {
                when (it.permissions) {
                    ChatAccess.None -> true
                    else -> false
                }
            }
        }
    }

    /**
     * The promotion flag is read only for signed-out users; authorized users reach the combined
     * path whatever its value.
     */
    override suspend fun invoke(id: Long): Flow<List<PromotedChat>> {
        if (!isUserAuthorized() && !config.chat.isChatPromotionEnabled) {
            return flowOf(emptyList())
        }

        if (!isUserAuthorized()) {
            val publicChats = repo
                .getPromotedChats(id)
                .map {
                    // Sorting newest first by updated time makes take(15) keep the 15 latest; a
                    // list of fewer than 15 is returned whole.
                    it.sortedByDescending { chat -> chat.updated.time }
                }
            return publicChats
                .map { it.take(15) }
        }

        val publicChats = repo
            .getPromotedChats(id)
            .map {
                it.sortedByDescending { chat -> chat.updated.time }
            }
        // Only followed chat ids are kept for the membership test below; an empty followed list
        // leaves every promoted chat in.
        val followedChats = db
            .chatsDao()
            .getFollowedChatListFlow()
            .map {
                it.map { chat -> chat.id }
            }
        // Leave out chats the user already follows
        val filteredChats = publicChats.combine(followedChats) { ok, exist ->
            ok.filter { it.chatId !in exist }
        }

        // combine emits once both flows have emitted, then again whenever either changes, and this
        // path has no 15-item cap.
        return filteredChats
    }
}
