/*
 * Typing flag for one user in one chat, built from a state-change presence event.
 */
package io.brasarel.sdk.messaging.internal

class TypingPresence(
    val userId: Long,
    val chatId: Long,
    val typing: Boolean,
) : Presence()
