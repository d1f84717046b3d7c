/*
 * Defines the repository contract: for a channel id, supply a flow of promoted chat lists.
 */
package io.brasarel.promotions.domain.repository

import io.brasarel.promotions.domain.model.PromotedChat
import kotlinx.coroutines.flow.Flow

interface ChatPromotionRepo {
    suspend fun getPromotedChats(channelId: Long): Flow<List<PromotedChat>>
}
