/*
 * Holds one chat member and their ChatAccess level, from which hasAccess is derived.
 */
package io.brasarel.sdk.domain.entity

import io.brasarel.sdk.data.types.ChatAccess

data class Member(
        val id: Long,
        val name: String,
        val email: String,
        val avatar: String?,
        val deleted: Boolean,
        val access: ChatAccess
) {
    /**
     * This is computed once at construction from access, for example false when access is Banned.
     * As a body property it is left out of equals, hashCode and the copy arguments, though copy
     * recomputes it.
     */
    val hasAccess: Boolean = when (access) {
        ChatAccess.Admin, ChatAccess.Member, ChatAccess.Reader -> true
        ChatAccess.Banned, ChatAccess.None -> false
    }
}
