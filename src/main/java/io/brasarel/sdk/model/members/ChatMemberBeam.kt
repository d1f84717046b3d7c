/*
 * Gson-mapped member: JSON "screenName" fills name, and avatar is read from either the "image" or
 * the "imageUrl" key.
 */
package io.brasarel.sdk.model.members

import com.google.gson.annotations.SerializedName

class ChatMemberBeam(
    @SerializedName("id")
    override val id: Long,

    @SerializedName("email")
    override val email: String,

    @SerializedName("screenName")
    override val name: String,

    @SerializedName("initials")
    override val initials: String,

    @SerializedName(value = "image", alternate = ["imageUrl"])
    override val avatar: String?,

    ) : IMember
