/*
 * Contract for joining a channel, returning a Long result or a failure.
 */
package io.brasarel.sdk.domain.usecases.chat

interface JoinToChat {

    suspend operator fun invoke(channelID: Long): Result<Long>
}
