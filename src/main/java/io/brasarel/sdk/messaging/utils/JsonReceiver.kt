/*
 * Binds one annotated method to its target: it checks the rules, then calls the method with
 * arguments decoded from the matching object.
 */
package io.brasarel.sdk.messaging.utils

import com.google.gson.JsonElement

import java.lang.reflect.Method

internal class JsonReceiver(
    private val target: Any,
    private val method: Method,
    private val rules: List<JsonMatchRule>,
    private val arguments: List<JsonArgumentDefinition>,
) {
    fun get(definition: JsonArgumentDefinition, json: JsonElement): Any {
        // The value under the parameter's key is decoded into the parameter's declared class with
        // the shared Gson.
        return gson.fromJson(json.asJsonObject[definition.key], definition.clazz)
    }

    fun invoke(json: JsonElement) {
        // Arguments are passed in the method's parameter order, one per definition.
        this.method.invoke(this.target, *this.arguments.map { get(it, json) }.toTypedArray())
    }

    fun match(json: JsonElement): Boolean {
        // All rules must hold. JsonProxy never builds a receiver with an empty rule list.
        return this.rules.all { it.matches(json) }
    }
}
