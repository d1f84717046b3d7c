/*
 * Reads an optional string field, returning null when the element is not an object or the key is
 * absent.
 */
package io.brasarel.sdk.net.mapping

import com.google.gson.JsonElement

internal fun JsonElement.optString(key: String): String? {
    if (!this.isJsonObject) return null
    if (!this.asJsonObject.has(key)) return null
    return this.asJsonObject.get(key).asString
}
