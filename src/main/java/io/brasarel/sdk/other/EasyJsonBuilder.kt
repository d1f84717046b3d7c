package io.brasarel.sdk.other

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * serializeNulls decides whether null values are written as JSON null or left out, and nested
 * builders copy it.
 */
class EasyJsonBuilder @JvmOverloads constructor(
        private val serializeNulls: Boolean = false
) {
    /**
     * Every write goes into this one object, and data() hands back this same instance rather than
     * a copy.
     */
    private val obj = JsonObject()

    // Null or unsupported values are written as JSON null only when serializeNulls is set
    private fun add(k: String, v: Any?) {
        // Example: with serializeNulls false, "a" /= (null as String?) leaves obj without key a;
        // with it true, obj holds "a": null.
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

    /**
     * Inside the builder scope, "name" /= value writes a property; Kotlin's divAssign operator is
     * reused here to mean put.
     */
    operator fun String.divAssign(value: String?) = add(this, value)

    /**
     * Only Long? has this infix form, e.g. "id" to 5L; other value types go through /=.
     */
    infix fun String.to(value: Long?) = add(this, value)

    operator fun String.divAssign(value: Int?) = add(this, value)

    operator fun String.divAssign(value: Long?) = add(this, value)

    operator fun String.divAssign(value: Boolean?) = add(this, value)

    operator fun String.divAssign(value: Double?) = add(this, value)

    operator fun String.divAssign(value: Float?) = add(this, value)

    /**
     * A Void? can only hold null, so this writes JSON null when serializeNulls is set and nothing
     * otherwise.
     */
    operator fun String.divAssign(value: Void?) = add(this, value)

    /**
     * The array overloads convert elements in order, and an empty array still writes an empty JSON
     * array under the key.
     */
    operator fun String.divAssign(value: Array<Boolean>) = add(this, value.toJsonArray())

    operator fun String.divAssign(value: Array<Int>) = add(this, value.toJsonArray())

    operator fun String.divAssign(value: Array<Float>) = add(this, value.toJsonArray())

    operator fun String.divAssign(value: Array<Double>) = add(this, value.toJsonArray())

    operator fun String.divAssign(value: Array<out String>) = add(this, value.toJsonArray())

    operator fun String.divAssign(value: Array<JsonElement>) = add(this, value.toJsonArray())

    /**
     * JsonObject elements match the JsonElement branch inside toJsonArray.
     */
    operator fun String.divAssign(value: Array<JsonObject>) = add(this, value.toJsonArray())

    /**
     * Writes a new child object whose string properties follow the map's entry order. An empty map
     * still writes {}, and serializeNulls plays no part here.
     */
    operator fun String.divAssign(value: Map<String, String>) = JsonObject().apply {
        value.each { k, v -> addProperty(k, v) }
    }.let { v -> obj.add(this, v) }

    /**
     * Example: "user" /= { "id" /= 1 } builds a child builder with the same serializeNulls and
     * stores {"user":{"id":1}}.
     */
    operator fun String.divAssign(init: EasyJsonBuilder.() -> Unit) = data().add(
            this, EasyJsonBuilder(serializeNulls).apply(init).data()
    )

    /**
     * Adds the given JsonObject directly, bypassing the type checks and null handling in add.
     */
    operator fun String.divAssign(data: JsonObject) = data().add(this, data)
}

/**
 * Returns false for arrays, primitives and JSON null. Returns true even when the key's value is
 * JSON null.
 */
fun JsonElement.hasProperty(key: String): Boolean {
    if (this.isJsonObject.not()) return false
    return this.asJsonObject.has(key)
}

/**
 * Returns null if this is not an object, the key is absent, or its value is JSON null; otherwise
 * it returns Gson's asInt conversion. optLong below follows the same steps.
 */
fun JsonElement.optInt(key: String) = if (isJsonObject.not()) null else if (asJsonObject.has(key).not()) null else if (asJsonObject[key].isJsonNull) null else asJsonObject[key].asInt

fun JsonElement.optLong(key: String) = if (isJsonObject.not()) null else if (asJsonObject.has(key).not()) null else if (asJsonObject[key].isJsonNull) null else asJsonObject[key].asLong

/**
 * Behaves like optInt but also returns null when the value is a nested object; arrays are not
 * filtered out.
 */
fun JsonElement.optString(key: String): String? = if (isJsonObject.not()) null else if (asJsonObject.has(key).not()) null else if (asJsonObject[key].isJsonNull) null else if (asJsonObject[key].isJsonObject) null else asJsonObject[key].asString

// The key is a dot-separated path through nested objects, e.g. "a.b.c".
inline fun <reified T : kotlin.Any> JsonElement.obtain(key: String): T? {
    // Blank keys, and blank path segments such as in "a..b" or "a.", throw IllegalStateException
    // through error().
    if (key.isBlank()) error("Key must be not blank")
    var reference = this
    // Example: for {"a":{"b":2}}, obtain<Int>("a.b") steps through a, then b, and returns 2, while
    // obtain<Int>("a.c") returns null.
    key.split(".").forEach {
        if (it.isBlank()) error("Key must be not blank")
        // This return leaves obtain itself, which Kotlin allows because forEach is inline.
        if (reference.isJsonObject.not()) return null
        if (reference.asJsonObject.has(it).not()) return null
        reference = reference.asJsonObject[it]
    }
    if (reference.isJsonNull) return null
    // The branch is chosen from the reified T. JsonElement and JsonArray return the node
    // unchanged, and the final cast to T throws if the node is not of that type.
    return when (T::class) {
        String::class -> reference.asString
        Int::class -> reference.asInt
        Float::class -> reference.asFloat
        Double::class -> reference.asDouble
        Boolean::class -> reference.asBoolean
        Long::class -> reference.asLong
        JsonElement::class -> reference
        JsonArray::class -> reference
        else -> TODO("Not Supported")
    } as T
}

/**
 * The element must be a JSON array, or asJsonArray throws IllegalStateException; each item is then
 * converted with the matching Gson accessor.
 */
inline fun <reified T : Any> JsonElement.array(): List<T> = when (T::class) {
    String::class -> asJsonArray.map { it.asString } as List<T>
    Int::class -> asJsonArray.map { it.asInt } as List<T>
    Float::class -> asJsonArray.map { it.asFloat } as List<T>
    Double::class -> asJsonArray.map { it.asDouble } as List<T>
    Boolean::class -> asJsonArray.map { it.asBoolean } as List<T>
    Long::class -> asJsonArray.map { it.asLong } as List<T>
    JsonObject::class -> asJsonArray.map { it.asJsonObject } as List<T>
    else -> TODO("Not Supported")
}

/**
 * Uses the same path walk as obtain, but a missing step, a non-object or JSON null gives an empty
 * list. The value at the end must be an array.
 */
inline fun <reified T : kotlin.Any> JsonElement.array(key: String): List<T> {
    if (key.isBlank()) error("Key must be not blank")
    var reference = this
    key.split(".").forEach {
        if (it.isBlank()) error("Key must be not blank")
        if (reference.isJsonObject.not()) return emptyList()
        if (reference.asJsonObject.has(it).not()) return emptyList()
        reference = reference.asJsonObject[it]
    }
    if (reference.isJsonNull) return emptyList()
    return when (T::class) {
        String::class -> reference.asJsonArray.map { it.asString } as List<T>
        Int::class -> reference.asJsonArray.map { it.asInt } as List<T>
        Float::class -> reference.asJsonArray.map { it.asFloat } as List<T>
        Double::class -> reference.asJsonArray.map { it.asDouble } as List<T>
        Boolean::class -> reference.asJsonArray.map { it.asBoolean } as List<T>
        Long::class -> reference.asJsonArray.map { it.asLong } as List<T>
        JsonObject::class -> reference.asJsonArray.map { it.asJsonObject } as List<T>
        else -> TODO("Not Supported")
    }
}

/**
 * Uses the same walk as obtain(key), returning fallback wherever that returns null. T is inferred
 * from fallback, so obtain("a.n", 0) reads an Int.
 */
inline fun <reified T : kotlin.Any> JsonElement.obtain(key: String, fallback: T): T {
    if (key.isBlank()) error("Key must be not blank")
    var reference = this
    key.split(".").forEach {
        if (it.isBlank()) error("Key must be not blank")
        if (reference.isJsonObject.not()) return fallback
        if (reference.asJsonObject.has(it).not()) return fallback
        reference = reference.asJsonObject[it]
    }

    if (reference.isJsonNull) return fallback
    return when (T::class) {
        String::class -> reference.asString
        Int::class -> reference.asInt
        Float::class -> reference.asFloat
        Double::class -> reference.asDouble
        Boolean::class -> reference.asBoolean
        Long::class -> reference.asLong
        JsonElement::class -> reference
        JsonArray::class -> reference
        else -> TODO("Not Supported")
    } as T? ?: fallback
}

inline fun <reified T : kotlin.Any> JsonElement.optArray(key: String): List<T> {
    if (key.isBlank()) error("Key must be not blank")
    var reference = this
    key.split(".").forEach {
        if (it.isBlank()) error("Key must be not blank")
        if (reference.isJsonObject.not()) return emptyList()
        if (reference.asJsonObject.has(it).not()) return emptyList()
        reference = reference.asJsonObject[it]
    }
    if (reference.isJsonNull) return emptyList()
    return when (T::class) {
        String::class -> reference.asJsonArray.map { it.asString } as List<T>
        Int::class -> reference.asJsonArray.map { it.asInt } as List<T>
        Float::class -> reference.asJsonArray.map { it.asFloat } as List<T>
        Double::class -> reference.asJsonArray.map { it.asDouble } as List<T>
        Boolean::class -> reference.asJsonArray.map { it.asBoolean } as List<T>
        Long::class -> reference.asJsonArray.map { it.asLong } as List<T>
        else -> TODO("Not Supported")
    }
}

/**
 * Receiver-lambda type taken by json().
 */
typealias LEasyJson = EasyJsonBuilder.() -> Unit

/**
 * The builder keeps serializeNulls at false, so null values set in the block do not appear in the
 * result.
 */
fun json(pretty: Boolean = true, init: LEasyJson): JsonObject {
    val builder = EasyJsonBuilder()
    builder.init()
    return builder.data()
}

/**
 * Calls function once per entry, in the map's iteration order.
 */
internal fun <T1, T2> Map<T1, T2>.each(function: (T1, T2) -> Unit) {
    this.entries.forEach {
        function(it.key, it.value)
    }
}

/**
 * A null receiver gives null. The divAssign overloads pass non-null arrays, so they always get a
 * JsonArray back, and any element type not listed below throws NotImplementedError.
 */
internal fun <T> Array<T>?.toJsonArray(): JsonArray? {
    if (this == null) return null
    return JsonArray().apply {
        this@toJsonArray.forEach {
            when (it) {
                is Int -> add(it)
                is Float -> add(it)
                is Double -> add(it)
                is Boolean -> add(it)
                is String -> add(it)
                is Long -> add(it)
                is JsonElement -> add(it)
                else -> TODO("Supports only primitives types")
            }
        }
    }
}
