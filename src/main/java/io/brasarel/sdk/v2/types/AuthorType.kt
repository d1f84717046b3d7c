/*
 * Author kinds, keyed by the same strings IPostAuthorAdapter checks.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class AuthorType {
    @SerializedName("curate-backend")
    Curator,
    @SerializedName("api")
    Integration
}
