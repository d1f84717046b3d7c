/*
 * Tells whether a member's role applies to a channel or to the whole organisation.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

enum class RoleScope {

    @SerializedName("channel")
    Channel,

    @SerializedName("organisation")
    Organisation
}
