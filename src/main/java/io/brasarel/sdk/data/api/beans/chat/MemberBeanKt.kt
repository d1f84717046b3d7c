/*
 * Maps an API member bean to a domain Member, filling a missing name or email with an empty string
 * and a missing deleted flag with false.
 */
package io.brasarel.sdk.data.api.beans.chat

import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.entity.Member

fun MemberBean.asMember(): Member {
	return Member(
			id = id,
			name = name ?: "",
			email = email ?: "",
			avatar = avatar,
			deleted = deleted ?: false,
			access = when (access) {
				// No access value means ChatAccess.None.
				null -> ChatAccess.None
				MemberBean.Access.None -> ChatAccess.None
				MemberBean.Access.Admin -> ChatAccess.Admin
				MemberBean.Access.Member -> ChatAccess.Member
				MemberBean.Access.Reader -> ChatAccess.Reader
				MemberBean.Access.Banned -> ChatAccess.Banned
			}
	)
}
