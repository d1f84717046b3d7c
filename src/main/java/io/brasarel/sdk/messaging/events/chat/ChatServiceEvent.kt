/*
 * Groups the chat service events under MessageEvent, whose timetoken and toEntity they implement.
 */
package io.brasarel.sdk.messaging.events.chat

import io.brasarel.sdk.messaging.events.messages.MessageEvent

interface ChatServiceEvent : MessageEvent
