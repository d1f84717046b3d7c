package io.brasarel.sdk.messaging.internal.infos

/**
 * Chat service message without any payload.
 */
internal class SMEmpty : IChatServiceMessage
