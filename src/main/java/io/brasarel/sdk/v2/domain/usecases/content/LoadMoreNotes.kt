/*
 * Fetches a further page of a channel's notifications by forwarding the channel id and offset from
 * Params to the content repository.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.NotificationEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class LoadMoreNotes(val repo: ContentRepository) : UseCase2<LoadMoreNotes.Params, List<NotificationEntity>>() {

    /**
     * The offset is passed on without any range check.
     */
    class Params(val channelId: Long, val offset: Int)

    override suspend fun invoke(params: Params) : List<NotificationEntity> {
        return repo.getMoreNotifications(params.channelId, params.offset)
    }

}
