package io.kit.base.android

import android.content.Intent
import android.os.Bundle

/**
 * Every non-null value of the bundle as a string; a null bundle gives an empty map.
 */
@Suppress("DEPRECATION")
fun Bundle?.getStringMap(): Map<String, String> {
    val bundle = this ?: return emptyMap()
    return bundle.keySet().mapNotNull { key -> bundle.get(key)?.let { key to it.toString() } }.toMap()
}

/**
 * The extra under key as a string whatever its stored type, or null when it is missing.
 */
@Suppress("DEPRECATION")
fun Intent.getStringOptional(key: String): String? = extras?.get(key)?.toString()
