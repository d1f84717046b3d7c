package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

/**
 * The wire values are numeric strings, so JSON must carry them quoted as strings, e.g. "2".
 */
enum class CopyrightStatus {
    @SerializedName("2")
    CreativeCommons,
    @SerializedName("3")
    Licensed,
    @SerializedName("4")
    Sublicensed
}
