package io.brasarel.sdk.messaging.internal

/**
 * Marker for decoded messages received from PubNub.
 */
interface PubnubMessage
