/*
 * Deprecated immutable channel record; ChannelEntityV2 repeats every field here and adds pinned,
 * role and stories.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

@Deprecated("")
data class ChannelEntity(
    val id: Long,
    val name: String,
    val orgId: Long,
    val orgName: String,
    val owner: UserEntity,
    val created: Date,
    val domain: String,
    val url: String
)
