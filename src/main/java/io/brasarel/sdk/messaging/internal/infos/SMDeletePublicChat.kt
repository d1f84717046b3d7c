/*
 * Carries chat, channel and organization IDs as a channel-service message.
 */
package io.brasarel.sdk.messaging.internal.infos

internal class SMDeletePublicChat(val chatId: Long, val channelId: Long, val organization: Long) :
    IChannelServiceMessage
