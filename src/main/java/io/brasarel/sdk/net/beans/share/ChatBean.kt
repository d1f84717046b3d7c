/*
 * Gson-mapped chat entry where JSON "chatId" fills itemId and access is the only field typed as
 * nullable.
 */
package io.brasarel.sdk.net.beans.share

import com.google.gson.annotations.SerializedName

class ChatBean(
    @SerializedName("chatId")
    val itemId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("payload")
    val payload: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("access")
    val access: String?,
)
