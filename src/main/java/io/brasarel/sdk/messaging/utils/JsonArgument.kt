/*
 * Names the JSON key that supplies a handler parameter's value, and is kept at runtime for
 * reflection.
 */
package io.brasarel.sdk.messaging.utils

@Retention(AnnotationRetention.RUNTIME)
internal annotation class JsonArgument(val key: String)
