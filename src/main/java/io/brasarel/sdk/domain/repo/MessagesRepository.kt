/*
 * Declares one observable source of the latest message for a target id, whose items may be null.
 */
package io.brasarel.sdk.domain.repo

import io.brasarel.sdk.domain.entity.Message
import kotlinx.coroutines.flow.Flow

interface MessagesRepository {

    fun getLastMessageFlow(targetId: Long): Flow<Message?>

}
