/*
 * Holds one person's profile and permissions as read from JSON, where screenName becomes name and
 * image becomes the optional avatar.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

class Member(

    @SerializedName("id")
    val id: Long,

    @SerializedName("email")
    val email: String,

    @SerializedName("screenName")
    val name: String,

    @SerializedName("initials")
    val initials: String,

    @SerializedName("image")
    val avatar: String?,

    @SerializedName("roleScope")
    val roleScope: RoleScope,

    @SerializedName("role")
    val role: Role
)
