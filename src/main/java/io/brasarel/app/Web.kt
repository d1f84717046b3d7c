/*
 * Turns JSON objects held in build config strings into key-value pair lists, reparsing them on
 * every property access.
 */
package io.brasarel.app

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.brasarel.config.Configuration

internal object Web : Configuration.Web {

    private val gson by lazy { Gson() }

    private fun read(str: String?): List<Pair<String, String>> {
        // Blank, null or literal "null" input gives an empty list.
        if (str.isNullOrBlank()) return emptyList()
        if (str == "null") return emptyList()
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val result: MutableList<Pair<String, String>> = mutableListOf()
        for (key in jsonObject.keySet()) {
            // Only string values are kept, so {"a":"b","c":1} yields [(a, b)]; numbers, arrays and
            // nested objects are dropped.
            if (jsonObject[key].isJsonPrimitive && jsonObject[key].asJsonPrimitive.isString)
                result.add(key to jsonObject[key].asString)
        }
        return result
    }

    override val QUERY_DOMAINS: List<Pair<String, String>> get() = read(BuildConfig.QUERY_DOMAINS)

    override val REPLACE_DOMAINS: List<Pair<String, String>> get() = read(BuildConfig.REPLACE_DOMAINS)

}
