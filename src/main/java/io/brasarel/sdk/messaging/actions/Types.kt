package io.brasarel.sdk.messaging.actions

/**
 * These are aliases only, so any Long is accepted where one of them is asked for.
 */
typealias ChatId = Long
typealias UserId = Long
typealias MessageId = Long
