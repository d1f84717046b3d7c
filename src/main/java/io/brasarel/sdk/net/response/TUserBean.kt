/*
 * User record read from JSON, with screenName mapped to name and image to avatar. Avatar is the
 * only nullable field, and role and roleScope are parsed into the Role and RoleScope types.
 */
package io.brasarel.sdk.net.response

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.types.Role
import io.brasarel.sdk.data.types.RoleScope

class TUserBean constructor(
        @SerializedName("id")
        val id: Long,
        @SerializedName("email")
        val email: String,
        @SerializedName("screenName")
        val name: String,
        @SerializedName("image")
        val avatar: String?,
        @SerializedName("initials")
        val initials: String,
        @SerializedName("role")
        val role: Role,
        @SerializedName("roleScope")
        val roleScope: RoleScope
)
