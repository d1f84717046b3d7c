/*
 * Persists user data as rows of the Room USERS table, keyed by user_id. Links and location are
 * flattened into the same row through @Embedded classes. Copy constructors turn any IUserData into
 * these concrete types, which UsersDao.saveUsers then stores.
 */
package io.brasarel.sdk.v2.data.db.users

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasarel.sdk.v2.data.entities.user.IUserData

@Entity(
    tableName = "USERS",
)
/**
 * Implements IUserData directly, so rows read through UsersDao can be passed on wherever IUserData
 * is expected without conversion.
 */
data class UsersTable(

    @PrimaryKey()
    @ColumnInfo(name = "user_id")
    override var id: Long,

    @ColumnInfo(name = "name")
    override val name: String,
    @ColumnInfo(name = "email")
    override val email: String,
    @ColumnInfo(name = "avatar")
    override val avatar: String?,
    @ColumnInfo(name = "bio")
    override val bio: String?,
    @ColumnInfo(name = "phone")
    override val phone: String?,
    @ColumnInfo(name = "department")
    override val department: String?,
    @ColumnInfo(name = "position")
    override val position: String?,
    @Embedded
    override val links: UserLinksEmbed?,
    @Embedded
    override val location: UserLocationEmbed?,
    @ColumnInfo(name = "user_role")
    override val userRole: String?,
    @ColumnInfo(name = "personality")
    override val personality: String?

) : IUserData {

    /**
     * Copies field by field; nested links and location are rebuilt as embed classes because Room
     * can only map these concrete types, and a null source stays null.
     */
    constructor(other: IUserData) : this(
        id = other.id,
        name = other.name,
        email = other.email,
        avatar = other.avatar,
        bio = other.bio,
        phone = other.phone,
        department = other.department,
        position = other.position,
        links = other.links?.let { UserLinksEmbed(it) },
        location = other.location?.let { UserLocationEmbed(it) },
        userRole = other.userRole,
        personality = other.personality,
    )

    /**
     * Embedded without a prefix, so these column names share the USERS namespace and must not
     * clash with other columns. When reading, Room returns null links if all six columns are null,
     * so a saved links object whose fields are all null reads back as null.
     */
    data class UserLinksEmbed(
        @ColumnInfo(name = "facebook")
        override val facebook: String?,
        @ColumnInfo(name = "instagram")
        override val instagram: String?,
        @ColumnInfo(name = "youtube")
        override val youtube: String?,
        @ColumnInfo(name = "tiktok")
        override val tiktok: String?,
        @ColumnInfo(name = "twitter")
        override val twitter: String?,
        @ColumnInfo(name = "snapchat")
        override val snapchat: String?
    ) : IUserData.IUserLinks {
        constructor(other: IUserData.IUserLinks) : this(
            facebook = other.facebook,
            instagram = other.instagram,
            youtube = other.youtube,
            tiktok = other.tiktok,
            twitter = other.twitter,
            snapchat = other.snapchat
        )
    }

    /**
     * Same flattening as links: a saved location whose four fields are all null reads back as
     * null, and its text, country, state and city columns sit unprefixed in USERS.
     */
    data class UserLocationEmbed(
        @ColumnInfo(name = "text")
        override val text: String?,
        @ColumnInfo(name = "country")
        override val country: String?,
        @ColumnInfo(name = "state")
        override val state: String?,
        @ColumnInfo(name = "city")
        override val city: String?
    ) : IUserData.IUserLocation {
        constructor(other: IUserData.IUserLocation) : this(
            text = other.text,
            country = other.country,
            state = other.state,
            city = other.city
        )
    }
}
