/*
 * Declares a suspending use case that loads an entity's chats together with their Keys.
 */
package io.brasarel.sdk.chat.domain.interactors

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.domain.entity.Chat

interface LoadChannelChats {
    suspend operator fun invoke(entityId: Long): Pair<List<Chat>, Keys>
}
