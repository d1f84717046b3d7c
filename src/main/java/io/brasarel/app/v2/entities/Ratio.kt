/*
 * Wraps a float as a typed ratio that is inlined on the JVM.
 */
package io.brasarel.app.v2.entities

import kotlin.jvm.JvmInline

@JvmInline
value class Ratio(val value: Float)
