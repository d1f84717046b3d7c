/*
 * Lists chat access levels. Gson reads and writes each one by its serialized name, for example
 * publicWrite.
 */
package io.brasarel.messaging.beans.enums

import com.google.gson.annotations.SerializedName

enum class AccessType {

    @SerializedName("private")
    Private,

    @SerializedName("publicWrite")
    PublicWrite,

    @SerializedName("publicRead")
    PublicRead
}
