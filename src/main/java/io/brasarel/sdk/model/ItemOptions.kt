/*
 * Carries per-item options from JSON, where allowComment maps to the key of the same name.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

data class ItemOptions(

    @SerializedName("allowComment")
    val allowComment: Boolean
)
