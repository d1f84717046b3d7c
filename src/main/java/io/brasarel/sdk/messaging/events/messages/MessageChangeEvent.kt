/*
 * Marker interface over Event, implemented by DeleteMessageEvent, declaring no members.
 */
package io.brasarel.sdk.messaging.events.messages

import io.brasarel.sdk.messaging.events.Event

interface MessageChangeEvent : Event
