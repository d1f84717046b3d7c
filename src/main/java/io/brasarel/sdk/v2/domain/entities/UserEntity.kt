/*
 * Holds a user profile as a data class that implements IUserData, with nested Links and Location
 * value types. Each of the three types has a copy constructor that takes its interface. Any
 * IUserData implementation can therefore be turned into this concrete form, with its nested links
 * and location converted as well.
 */
package io.brasarel.sdk.v2.domain.entities

import io.brasarel.sdk.v2.data.entities.user.IUserData

/**
 * id is the only var; every other property is read-only. All properties except id, name and email
 * default to null.
 */
data class UserEntity(
    override var id: Long,
    override val name: String,
    override val email: String,
    override val avatar: String? = null,
    override val bio: String? = null,
    override val phone: String? = null,
    override val department: String? = null,
    override val position: String? = null,
    override val links: Links? = null,
    override val location: Location? = null,
    override val userRole: String? = null,
    override val personality: String? = null,
) : IUserData {
    /**
     * Copies any IUserData field by field. Links and location are rebuilt through their own copy
     * constructors and stay null when the source has none.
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
        links = other.links?.let { Links(it) },
        location = other.location?.let { Location(it) },
        userRole = other.userRole,
        personality = other.personality,
    )

    data class Links(
        override val facebook: String? = null,
        override val instagram: String? = null,
        override val youtube: String? = null,
        override val tiktok: String? = null,
        override val twitter: String? = null,
        override val snapchat: String? = null,
    ) : IUserData.IUserLinks {
        // Copies the six social fields unchanged, nulls included.
        constructor(other: IUserData.IUserLinks) : this(
            facebook = other.facebook,
            instagram = other.instagram,
            youtube = other.youtube,
            tiktok = other.tiktok,
            twitter = other.twitter,
            snapchat = other.snapchat,
        )
    }

    data class Location(
        override val text: String? = null,
        override val country: String? = null,
        override val state: String? = null,
        override val city: String? = null,
    ) : IUserData.IUserLocation {
        constructor(other: IUserData.IUserLocation) : this(
            text = other.text,
            country = other.country,
            state = other.state,
            city = other.city,
        )
    }
}
