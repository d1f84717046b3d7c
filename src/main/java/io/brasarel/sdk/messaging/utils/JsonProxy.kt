/*
 * Sends JSON objects to annotated methods. register scans a target's public methods for JsonMatch
 * and stores a JsonReceiver for each one, and handle then offers every object to all stored
 * receivers in registration order. Registering the same target twice stores its receivers twice.
 */
package io.brasarel.sdk.messaging.utils

import com.google.gson.JsonElement

import java.lang.reflect.Method

internal class JsonProxy {
    private val receivers = mutableListOf<JsonReceiver>()

    private inline fun <reified T : Annotation> Method.annotation(): T? {
        return getAnnotation(T::class.java)
    }

    private fun Method.params(): List<JsonArgumentDefinition> {
        return parameterTypes.mapIndexed { index, clazz ->
            val definition = parameterAnnotations[index].firstNotNullOfOrNull { it as? JsonArgument }
                ?: error("property is not annotated")
            JsonArgumentDefinition(definition.key, clazz)
        }
    }

    private fun Method.rules(): List<JsonMatchRule>? {
        // A missing annotation or an empty rules array yields null, so register skips that method.
        return annotation<JsonMatch>()
            ?.rules
            ?.takeIf { it.isNotEmpty() }
            ?.map(JsonMatchRule::build)
    }

    fun handle(json: JsonElement): Boolean {
        if (!json.isJsonObject) return false
        return this.receivers
            .map {
                // Failures in matching, argument decoding or the invoked method are caught per
                // receiver, so the remaining receivers still run.
                runCatching {
                    if (it.match(json)) it.invoke(json)
                }
            }
            .onEach { r ->
                r.exceptionOrNull()?.printStackTrace()
            }
            .any { it.isSuccess }
    }

    fun register(target: Any) {
        target::class.java.methods
            .filter { it.isAnnotationPresent(JsonMatch::class.java) }
            .mapNotNull {
                val rules = it.rules() ?: return@mapNotNull null
                val args = it.params()
                JsonReceiver(target, it, rules, args)
            }
            .let(this.receivers::addAll)
    }
}
