/*
 * Pairs a parameter's JSON key with its declared Java type, so the value can be decoded.
 */
package io.brasarel.sdk.messaging.utils

internal class JsonArgumentDefinition(
    val key: String,
    val clazz: Class<*>,
)
