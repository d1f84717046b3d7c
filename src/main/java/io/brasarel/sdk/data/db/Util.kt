/*
 * Shared Jackson mapper with Kotlin support that writes enums by name, plus helpers converting
 * lists to and from JSON text.
 */
package io.brasarel.sdk.data.db

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

val dbJsonMapper: ObjectMapper = ObjectMapper()
  .registerModule(KotlinModule())
  .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, false)

@Suppress("UNCHECKED_CAST")
inline fun <reified T> ObjectMapper.deserialiseList(json: String): List<T> {
  // The reified T supplies the element class at runtime, so Jackson builds typed elements instead
  // of maps.
  return readValue(json, typeFactory.constructCollectionType(List::class.java, T::class.java)) as List<T>
}

fun ObjectMapper.serialiseList(data: List<Any?>): String {
  return writeValueAsString(data)
}
