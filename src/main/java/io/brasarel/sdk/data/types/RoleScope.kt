/*
 * Scope a role applies to, organisation or channel, with matching Gson names.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class RoleScope {
    @SerializedName("organisation")
    Organisation,

    @SerializedName("channel")
    Channel,
}
