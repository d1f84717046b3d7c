package io.brasarel.sdk.messaging.internal.infos

import io.brasarel.sdk.messaging.internal.PubnubMessage

/**
 * Marker interface for messages handled by the chat service.
 */
internal interface IChatServiceMessage : PubnubMessage
