/*
 * Access levels a chat member can hold. The annotations give short wire names for Gson and
 * Jackson, while raw holds a separate capitalised label, for example Member is sent as rw.
 */
package io.brasarel.sdk.data.types

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

enum class ChatAccess(val raw: String) {
    @SerializedName("admin")
    @JsonProperty("admin")
    Admin("Admin"),

    @SerializedName("rw")
    @JsonProperty("rw")
    Member("Member"),

    @SerializedName("r")
    @JsonProperty("r")
    Reader("Reader"),

    @SerializedName("banned")
    @JsonProperty("banned")
    Banned("Banned"),

    /**
     * An empty wire string maps to None, and Jackson also picks None for unknown values when its
     * default-value feature is on.
     */
    @SerializedName("")
    @JsonEnumDefaultValue
    @JsonProperty("")
    None("None")
}
