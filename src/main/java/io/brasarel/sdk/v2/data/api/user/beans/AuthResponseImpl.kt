/*
 * Holds the login response that Gson builds from JSON, and one object serves as user profile, auth
 * token holder and settings holder by implementing IUserData, IAuthData and IUserSettingsData
 * together. The nested JSON objects "links", "location" and "settings" are read into the nested
 * beans below. Two keys differ from their property names: "username" fills name and
 * "majorUserRole" fills userRole. id is the only var, so it can be reassigned after parsing, while
 * all other fields stay read-only.
 */
package io.brasarel.sdk.v2.data.api.user.beans

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.entities.user.IAuthData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.data.entities.user.IUserSettingsData

/**
 * Data bean that holds user information.
 */
data class AuthResponseImpl(
        @SerializedName("id") override var id: Long,
        @SerializedName("username") override val name: String,
        @SerializedName("email") override val email: String,
        @SerializedName("avatar") override val avatar: String? = null,
        @SerializedName("bio") override val bio: String? = null,
        @SerializedName("phone") override val phone: String? = null,
        @SerializedName("department") override val department: String? = null,
        @SerializedName("position") override val position: String? = null,
        @SerializedName("links") override val links: LinksImpl? = null,
        @SerializedName("location") override val location: LocationImpl? = null,
        @SerializedName("token") override val token: String,
        @SerializedName("settings") override val settings: SettingsImpl,
        @SerializedName("majorUserRole") override val userRole: String? = null,
        @SerializedName("personality") override val personality: String?
) :
        IUserData, IAuthData, IUserSettingsData {
    /**
     * Every link is optional and defaults to null; since all parameters have defaults, Kotlin also
     * generates a no-argument constructor, so any link missing from "links" stays null.
     */
    data class LinksImpl(
            @SerializedName("facebook") override val facebook: String? = null,
            @SerializedName("instagram") override val instagram: String? = null,
            @SerializedName("youtube") override val youtube: String? = null,
            @SerializedName("tiktok") override val tiktok: String? = null,
            @SerializedName("twitter") override val twitter: String? = null,
            @SerializedName("snapchat") override val snapchat: String? = null
    ) : IUserData.IUserLinks

    /**
     * The four location parts are separate nullable strings, and nothing checks that text agrees
     * with country, state or city.
     */
    data class LocationImpl(
            @SerializedName("text") override val text: String? = null,
            @SerializedName("country") override val country: String? = null,
            @SerializedName("state") override val state: String? = null,
            @SerializedName("city") override val city: String? = null
    ) : IUserData.IUserLocation

    /**
     * When "isAppLocked" is absent, the generated no-argument constructor leaves it at the default
     * false.
     */
    data class SettingsImpl(
            @SerializedName("isAppLocked") override val isAppLocked: Boolean = false) : IUserSettingsData.ISettings
}
