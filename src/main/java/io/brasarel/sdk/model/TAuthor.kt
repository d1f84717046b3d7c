/*
 * Author data read from JSON, where id and image may be null.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

data class TAuthor (
    @SerializedName("id") val id: Long?,
    @SerializedName("type") val type: Type,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("image") val image: TMedia?
) {
    enum class Type {
        /**
         * Gson reads the JSON value "curate-backend" as this constant.
         */
        @SerializedName("curate-backend")
        CurateBackend,
    }
}
