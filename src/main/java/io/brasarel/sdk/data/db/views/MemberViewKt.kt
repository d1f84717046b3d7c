/*
 * Converts a member-per-chat row into the domain Member, dropping its chat id.
 */
@file:JvmName("MemberViewKt")

package io.brasarel.sdk.data.db.views

import io.brasarel.sdk.domain.entity.Member

fun MemberView.asMember() = Member(
    id = id,
    name = name,
    email = email,
    avatar = avatar,
    deleted = deleted,
    access = access
)
