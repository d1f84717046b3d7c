/*
 * Tracks attribution events, each carrying its own fixed event token.
 */
package io.brasarel.adjust

interface AdjustTracker {

    fun track(event: Event)

    sealed class Event(val token: String) {
        class SingUp : Event("ADJUST_SIGNUP_EVENT_TOKEN")
    }
}
