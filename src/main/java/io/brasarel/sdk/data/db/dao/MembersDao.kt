/*
 * Stores chat members as member rows plus chat_to_member links, and reads them joined back into
 * MemberView. save splits each view into both parts and upserts members before relations, without
 * a transaction.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.brasarel.sdk.data.db.tables.ChatToMemberEntity
import io.brasarel.sdk.data.db.tables.MemberEntity
import io.brasarel.sdk.data.db.views.MemberView
import kotlinx.coroutines.flow.Flow

@Dao
interface MembersDao {
    @Upsert(entity = MemberEntity::class)
    suspend fun __saveMembers(members: List<MemberEntity>)

    @Upsert(entity = ChatToMemberEntity::class)
    suspend fun __saveRelations(relations: List<ChatToMemberEntity>)

    /**
     * Not a suspend function, so it runs on the caller's thread.
     */
    @Query("SELECT * FROM members WHERE id = :memberId")
    fun getById(memberId: Long): MemberEntity?

    @Query("SELECT * FROM members JOIN chat_to_member " +
            "ON members.id = chat_to_member.member_id " +
            "WHERE chat_id = :chatId")
    fun getMembersFlow(chatId: Long): Flow<List<MemberView>>

    @Query("SELECT * FROM members JOIN chat_to_member " +
            "ON members.id = chat_to_member.member_id " +
            "WHERE chat_id = :chatId")
    suspend fun getMembers(chatId: Long): List<MemberView>

    @Query("""
        SELECT * FROM members JOIN chat_to_member 
        ON members.id = chat_to_member.member_id 
        WHERE chat_id = :chatId AND member_id IN (:memberIds)
    """)
    /**
     * An empty memberIds list yields no rows.
     */
    suspend fun getMembersByIds(chatId: Long, memberIds: List<Long>): List<MemberView>

    /**
     * A member listed for two chats yields two relation rows but only one member row. That row is
     * written twice, and the later view's name, email and avatar are kept.
     */
    suspend fun save(views: List<MemberView>) {
        val members = views.map {
            MemberEntity(it.id, it.name, it.email, it.avatar)
        }
        val relations = views.map {
            ChatToMemberEntity(it.chatId, it.id, it.deleted, it.access)
        }
        __saveMembers(members)
        __saveRelations(relations)
    }
}
