/*
 * Contract for errors that expose a failure reason and message as strings.
 */
package io.brasarel.sdk.errors

interface ApiFailure {
    val failure_reason: String
    val failure_message: String
}
