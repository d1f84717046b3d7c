package io.brasarel.sdk.other

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Builds one JsonObject; nested builders inherit serializeNulls, so null handling is the same at
 * every level.
 */
class EasyJsonBuilder @JvmOverloads constructor(
        private val serializeNulls: Boolean = false
) {
    private val obj = JsonObject()

    // Null or unsupported values are written as JSON null only when serializeNulls is set
    private fun add(k: String, v: Any?) {
        // Integer, floating point, boolean and string values become JSON primitives; anything
        // else, including null, is dropped unless serializeNulls is set.
        when (v) {
            is Int -> obj.addProperty(k, v)
            is Float -> obj.addProperty(k, v)
            is Double -> obj.addProperty(k, v)
            is Boolean -> obj.addProperty(k, v)
            is String -> obj.addProperty(k, v)
            is Long -> obj.addProperty(k, v)
            is JsonElement -> obj.add(k, v)
            else -> if (serializeNulls) obj.add(k, JsonNull.INSTANCE)
        }
    }

    fun data() = obj

    operator fun String.divAssign(value: String?) = add(this, value)

    /**
     * Unlike divAssign, this infix form accepts only Long values.
     */
    infix fun String.to(value: Long?) = add(this, value)

    operator fun String.divAssign(value: Int?) = add(this, value)

    operator fun String.divAssign(value: Long?) = add(this, value)

    operator fun String.divAssign(value: Boolean?) = add(this, value)

    operator fun String.divAssign(value: Double?) = add(this, value)

    operator fun String.divAssign(value: Float?) = add(this, value)

    /**
     * A Void value can only be null, so this writes JSON null only when serializeNulls is set.
     */
    operator fun String.divAssign(value: Void?) = add(this, value)

    operator fun String.divAssign(value: Array<Boolean>) = add(this, toJsonArray(value))

    operator fun String.divAssign(value: Array<Int>) = add(this, toJsonArray(value))

    operator fun String.divAssign(value: Array<Float>) = add(this, toJsonArray(value))

    operator fun String.divAssign(value: Array<Double>) = add(this, toJsonArray(value))

    operator fun String.divAssign(value: Array<String>) = add(this, toJsonArray(value))

    operator fun String.divAssign(value: Array<JsonElement>) = add(this, toJsonArray(value))

    operator fun String.divAssign(value: Array<JsonObject>) = add(this, toJsonArray(value))

    /**
     * The map is written as its own object even when empty, and serializeNulls does not apply.
     */
    operator fun String.divAssign(value: Map<String, String>) = JsonObject().apply {
        each(value) { k, v -> addProperty(k, v) }
    }.let { v -> obj.add(this, v) }

    /**
     * The block runs on a fresh child builder whose object is stored under this key.
     */
    operator fun String.divAssign(init: EasyJsonBuilder.() -> Unit) = data().add(
            this, EasyJsonBuilder(serializeNulls).apply(init).data()
    )

    operator fun String.divAssign(data: JsonObject) = data().add(this, data)
}
