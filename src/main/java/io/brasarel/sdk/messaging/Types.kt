package io.brasarel.sdk.messaging

/**
 * These are aliases only, so any Long is accepted where one of them is asked for.
 */
typealias TChatId = Long
typealias TUserId = Long
typealias TMessageId = Long
typealias TTimetoken = Long
