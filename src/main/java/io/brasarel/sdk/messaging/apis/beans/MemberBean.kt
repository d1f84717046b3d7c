/*
 * Gson-mapped chat member. Several JSON keys map to differently named properties, and the integer
 * isDeleted flag is exposed as a Boolean.
 */
package io.brasarel.sdk.messaging.apis.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB

class MemberBean (
        @SerializedName("id") val id: Long,
        @SerializedName("screenName") val name: String,
        @SerializedName("email") val email: String,
        @SerializedName("access") val access: DB.MemberAccess,
        @SerializedName("isDeleted") val deleted: Int,
        @SerializedName("imageUrl") val avatar: String?) {

    /**
     * Only 1 counts as deleted. A value of 0, or any other value such as 2, gives false.
     */
    val isDeleted: Boolean get() = deleted == 1
}
