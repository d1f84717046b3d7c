/*
 * Loads a page of story posts by story id and offset through the same repository call that
 * LoadMorePinnedStory makes.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class LoadStoryItems(val repo: ContentRepository) : UseCase2<LoadStoryItems.Params, List<PostEntity>>() {
    override suspend fun invoke(params: Params) : List<PostEntity> {
        return repo.getRemoteStoryItems(params.storyId, params.offset)
    }

    class Params(val channelId: Long, val storyId: Long, val offset: Int)
}
