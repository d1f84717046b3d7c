/*
 * Use-case contract: invoking it with a chat id yields a Flow of member lists.
 */
package io.brasarel.sdk.domain.usecases

import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.Flow

interface GetChatTypingUsersFlow {

    operator fun invoke(chatId: Long): Flow<List<Member>>
}
