/*
 * Defines the Room entity that stores one user as a row, copied field by field from any IUserData
 * implementation. The nested link and location values are flattened into extra columns of the same
 * table. Each nested class has its own copy constructor, and the top-level copy constructor calls
 * them.
 */
package io.brasarel.sdk.v2.data.db.user

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasarel.sdk.v2.data.entities.user.IUserData

@Entity(tableName = UserTable.TABLE)
data class UserTable(
    @PrimaryKey(autoGenerate = true)
    override var id: Long,
    override val name: String,
    override val email: String,
    override val avatar: String?,
    override val bio: String?,
    override val phone: String?,
    override val department: String?,
    override val position: String?,
    @Embedded(prefix = "links_")
    override val links: UserLinksEmbed?,
    @Embedded(prefix = "location_")
    override val location: UserLocationEmbed?,
    override val userRole: String?,
    override val personality: String?
) : IUserData {

    data class UserLinksEmbed(
        override val facebook: String?,
        override val instagram: String?,
        override val youtube: String?,
        override val tiktok: String?,
        override val twitter: String?,
        override val snapchat: String?
    ) : IUserData.IUserLinks {
        constructor(other: IUserData.IUserLinks) : this(
            other.facebook,
            other.instagram,
            other.youtube,
            other.tiktok,
            other.twitter,
            other.snapchat
        )
    }

    data class UserLocationEmbed(
        override val text: String?,
        override val country: String?,
        override val state: String?,
        override val city: String?
    ) : IUserData.IUserLocation {
        constructor(other: IUserData.IUserLocation) : this(
            other.text,
            other.country,
            other.state,
            other.city
        )
    }

    /**
     * A null links or location stays null and is not wrapped in an empty embed.
     */
    constructor(other: IUserData) : this(
        other.id,
        other.name,
        other.email,
        other.avatar,
        other.bio,
        other.phone,
        other.department,
        other.position,
        other.links?.let { UserLinksEmbed(it) },
        other.location?.let { UserLocationEmbed(it) },
        other.userRole,
        other.personality
    )

    companion object {
        // @Entity reads this constant, so queries that use it follow any rename.
        const val TABLE = "user"
    }
}
