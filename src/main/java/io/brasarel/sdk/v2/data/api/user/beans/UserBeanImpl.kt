/*
 * Maps a user JSON payload onto IUserData through Gson, with nested beans for the social links and
 * the location objects. Gson fills each field from its serialized key, and also accepts
 * "screenName" for the user name and "image" for the avatar. The displayed name is then derived
 * from the parsed user name, or from the email when none was parsed.
 */
package io.brasarel.sdk.v2.data.api.user.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.entities.user.IUserData

/**
 * If a payload carries both a key and its alternate, Gson keeps whichever comes last. For example,
 * {"username":"a","screenName":"b"} yields _name "b".
 */
data class UserBeanImpl(
    @SerializedName("id")
    override var id: Long,

    @SerializedName(value = "username", alternate = ["screenName"])
    val _name: String? = null,

    @SerializedName("email")
    override val email: String,

    @SerializedName(value = "avatar", alternate = ["image"])
    override val avatar: String? = null,

    @SerializedName("bio")
    override val bio: String? = null,

    @SerializedName("phone")
    override val phone: String? = null,

    @SerializedName("department")
    override val department: String? = null,

    @SerializedName("position")
    override val position: String? = null,

    @SerializedName("links")
    override val links: LinksImpl? = null,

    @SerializedName("location")
    override val location: LocationImpl? = null,

    @SerializedName("majorUserRole")
    override val userRole: String? = null,

    @SerializedName("personality")
    override val personality: String,
): IUserData {
    // Falls back to the e-mail when no user name is set
    override val name: String
        get() = _name ?: email

    /**
     * Each link is read from its own key under "links", and any absent key leaves that field null.
     */
    data class LinksImpl(
        @SerializedName("facebook")
        override val facebook: String? = null,

        @SerializedName("instagram")
        override val instagram: String? = null,

        @SerializedName("youtube")
        override val youtube: String? = null,

        @SerializedName("tiktok")
        override val tiktok: String? = null,

        @SerializedName("twitter")
        override val twitter: String? = null,

        @SerializedName("snapchat")
        override val snapchat: String? = null,
        ): IUserData.IUserLinks

    /**
     * The "text" field is stored beside country, state and city, and none of these is built from
     * the others.
     */
    data class LocationImpl(
        @SerializedName("text")
        override val text: String? = null,

        @SerializedName("country")
        override val country: String? = null,

        @SerializedName("state")
        override val state: String? = null,

        @SerializedName("city")
        override val city: String? = null
        ): IUserData.IUserLocation
}
