/*
 * Reads a channel's top notifications through the repository, passing false as the second
 * argument, where ContentSync passes true for the same call.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.NotificationEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class GetCachedNotes(
    val repo: ContentRepository
) : UseCase2<GetCachedNotes.Params, List<NotificationEntity>>() {

    override suspend fun invoke(params: Params): List<NotificationEntity> {
        return repo.getTopNotifications(params.channelId, false)
    }

    class Params(val channelId: Long)
}
