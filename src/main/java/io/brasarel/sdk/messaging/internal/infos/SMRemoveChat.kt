/*
 * Carries chat, channel and organization IDs as a chat-service message.
 */
package io.brasarel.sdk.messaging.internal.infos

internal class SMRemoveChat(val chatId: Long, val channelId: Long, val organization: Long) :
    IChatServiceMessage
