/*
 * Sealed base for the presence results that toPresence produces.
 */
package io.brasarel.sdk.messaging.internal

sealed class Presence
