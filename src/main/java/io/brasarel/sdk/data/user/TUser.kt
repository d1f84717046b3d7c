package io.brasarel.sdk.data.user

import io.brasarel.sdk.data.types.Role
import io.brasarel.sdk.data.types.RoleScope

/**
 * Has no token or settings, unlike io.brasarel.sdk.model.TUser stored by the preferences.
 */
@Deprecated("")
data class TUser(
        val id: Long,
        val email: String,
        val name: String,
        val avatar: String?,
        val initials: String,
        val role: Role?,
        val roleScope: RoleScope)
