/*
 * Describes a chat and the viewer's access level to it. Both following() and Access.canWrite
 * derive only from permissions: following() is true for Admin, Member and Reader, while canWrite
 * is true only for Admin and Member.
 */
package io.brasarel.sdk.domain.entity

import java.util.Date

data class Chat(
        val id: Long,
        val channelId: Long?,
        val name: String,
        val description: String?,
        val type: Type,
        val accessType: AccessType,
        val permissions: Access,
        val created: Date,
        val updated: Date,
        val receivePush: Boolean,
        val image: String?,
        val unread: Int,
        val usersCount: Int,
        val recipientId: Long?
) {

    /**
     * The when has no else branch, so adding an Access constant fails to compile until it is
     * placed on one side here.
     */
    fun following() = when (permissions) {
        Access.Admin, Access.Member, Access.Reader -> true
        Access.Banned, Access.None -> false
    }

    /**
     * canWrite is fixed per constant, so a Reader counts as following the chat yet cannot write to
     * it.
     */
    enum class Access(val canWrite: Boolean) {
        Admin(true),
        Member(true),
        Reader(false),
        Banned(false),
        None(false)
    }

    enum class AccessType {
        Private, PublicRead, PublicWrite
    }

    enum class Type {
        Direct, Group
    }
}
