/*
 * Contract that suspends to look up a message by id; its result is nullable.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Message

interface GetMessageById {

    suspend operator fun invoke(id: Long): Message?
}
