/*
 * Declares the shared contract for messaging events, each carrying a timetoken.
 */
package io.brasarel.sdk.messaging.events

interface Event {
    val timetoken: Long
}
