package io.brasarel.sdk.model.members

import com.google.gson.annotations.SerializedName

class PlatformMemberBean(
    @SerializedName("id")
    override val id: Long,

    @SerializedName("email")
    override val email: String,

    @SerializedName("screenName")
    override val name: String,

    @SerializedName(value = "image", alternate = ["avatar"])
    override val avatar: String?,

    ) : IMember {
    /**
     * Derived on each access from name, e.g. "Alice" gives "Al"; shorter names yield fewer
     * characters.
     */
    override val initials: String get() = name.take(2)
}
