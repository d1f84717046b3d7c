/*
 * Declares access to members by chat id: one Flow for observing, and suspending calls for loading,
 * saving and lookup. Where the data comes from is left to implementations.
 */
package io.brasarel.sdk.domain.repo

import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.Flow

interface MembersRepository {

    fun getMembersFlow(chatId: Long): Flow<List<Member>>

    suspend fun loadMembers(chatId: Long, offset: Long): List<Member>

    suspend fun me(): Member

    suspend fun saveMembers(membersList: List<Pair<Long, List<Member>>>): Unit

    /**
     * Overload of the offset load that also takes a list of ids.
     */
    suspend fun loadMembers(chatId: Long, offset: Long, ids: List<Long>): List<Member>

    suspend fun getChatMembers(chatId: Long): List<Member>

    suspend fun getMembers(chatId: Long): List<Member>

    suspend fun getMembersByIds(chatId: Long, ids: Set<Long>): List<Member>
}
