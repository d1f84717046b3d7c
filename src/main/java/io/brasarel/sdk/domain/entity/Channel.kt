/*
 * Holds a channel's data: its role, owner, organization and stories as nested value types, with
 * subdomain and url allowed to be null. As a data class, equality and copy cover all nine
 * constructor fields, including the stories list.
 */
package io.brasarel.sdk.domain.entity

import java.util.Date

data class Channel(
        val id: Long,
        val name: String,
        val role: Role,
        val created: Date,
        val subdomain: String?,
        val url: String?,
        val owner: Owner,
        val organization: Organization,
        val stories: List<Story>
) {
    data class Story(val id: Long, val title: String, val published: Boolean, val accessToEditorLimited: Boolean, val accessToReader: Boolean)
    data class Organization(val id: Long, val name: String)
    data class Owner(val id: Long, val email: String, val name: String)
}
