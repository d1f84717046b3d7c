/*
 * Maps the JSON publish-state strings onto published and unpublished values.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

enum class PublishStatus {

    @SerializedName("published")
    Published,

    @SerializedName("unpublished")
    Unpublished
}
