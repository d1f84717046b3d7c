package io.brasarel.sdk.messaging.internal.infos

import io.brasarel.sdk.messaging.internal.PubnubMessage

/**
 * Marker interface for messages handled by the channel service.
 */
internal interface IChannelServiceMessage : PubnubMessage
