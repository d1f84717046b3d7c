/*
 * Runtime annotations that declare which JSON objects a handler method accepts. Each Rule pairs a
 * key with a wildcard pattern, and that key's value must match the pattern.
 */
package io.brasarel.sdk.messaging.utils

@Retention(AnnotationRetention.RUNTIME)
internal annotation class JsonMatch(
    val rules: Array<Rule>,
) {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Rule(
        val key: String,
        val pattern: String,
    )

    @Retention(AnnotationRetention.RUNTIME)
    annotation class RuleMap(
        val key: String,
        val pattern: String,
    )
}
