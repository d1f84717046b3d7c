/*
 * Describes a page with a type, title, description and image. Its type enum has one value, which
 * is read from "image".
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

class TPage(val type: Type, val title: String, val description: String, val image: TMedia) {
    enum class Type { @SerializedName("image") Image }
}
