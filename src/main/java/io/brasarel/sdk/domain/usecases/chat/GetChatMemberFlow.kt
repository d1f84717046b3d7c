/*
 * Contract turning a chat id into a Flow of member lists for that chat.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.Flow

interface GetChatMemberFlow {

    operator fun invoke(chatId: Long): Flow<List<Member>>
}
