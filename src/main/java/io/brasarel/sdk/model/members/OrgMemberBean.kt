/*
 * Gson-mapped member whose name comes from JSON "screenName" and whose avatar is read only from
 * "image", with no alternate key.
 */
package io.brasarel.sdk.model.members

import com.google.gson.annotations.SerializedName

class OrgMemberBean(
    @SerializedName("id")
    override val id: Long,

    @SerializedName("email")
    override val email: String,

    @SerializedName("screenName")
    override val name: String,

    @SerializedName("initials")
    override val initials: String,

    @SerializedName("image")
    override val avatar: String?,


    ) : IMember {
}
