/*
 * Declares a callable use case that yields a flow of promoted chat lists for a channel id.
 */
package io.brasarel.promotions.domain.interactor

import io.brasarel.promotions.domain.model.PromotedChat
import kotlinx.coroutines.flow.Flow

interface GetPromotedChats {
    suspend operator fun invoke(channelId: Long): Flow<List<PromotedChat>>
}
