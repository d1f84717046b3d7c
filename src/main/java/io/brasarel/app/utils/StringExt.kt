/*
 * The negation of isNullOrBlank, easier to read in conditions.
 */
package io.brasarel.app.utils

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
