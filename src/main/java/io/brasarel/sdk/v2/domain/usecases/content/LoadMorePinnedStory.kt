/*
 * Loads more posts of a story from the content repository's remote call, starting at the given
 * offset.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class LoadMorePinnedStory(private val repo: ContentRepository) : UseCase2<LoadMorePinnedStory.Params, List<PostEntity>>() {
    override suspend fun invoke(params: Params) : List<PostEntity> {
        return repo.getRemoteStoryItems(params.storyId, params.offset)
    }


    /**
     * Carries just the story id and the paging offset.
     */
    class Params(val storyId: Long, val offset: Int)
}
