/*
 * Tests one key of a JSON object against an anchored regex built from a JsonMatch.Rule.
 */
package io.brasarel.sdk.messaging.utils

import com.google.gson.JsonElement
import kotlin.text.Regex

internal class JsonMatchRule(
    val key: String,
    val pattern: Regex,
) {
    fun match(element: JsonElement): Boolean {
        // Objects, arrays and JSON null give false; numbers and booleans are compared by their
        // string form.
        if (!element.isJsonPrimitive) return false
        return pattern.matches(element.asJsonPrimitive.asString)
    }

    fun matches(json: JsonElement): Boolean {
        if (!json.isJsonObject) return false
        val item = json.asJsonObject
        // A missing key gives false, and so does a key that is present but holds JSON null.
        return item.has(key) && match(item.get(key))
    }

    companion object {
        fun build(rule: JsonMatch.Rule): JsonMatchRule {
            val key = rule.key
            // Turns a wildcard pattern into an anchored regex: '.' is literal, '*' matches word characters
            val pattern = "^${rule.pattern.replace(".", "\\.").replace("*", "[\\w]+")}$".toRegex()
            return JsonMatchRule(key, pattern)
        }
    }
}
