/*
 * Lists translation targets, where the JSON value "card" maps to Card.
 */
package io.brasarel.sdk.data.api.beans.translate

import com.fasterxml.jackson.annotation.JsonProperty

enum class TranslationTarget {
    @JsonProperty("card") Card,
}
