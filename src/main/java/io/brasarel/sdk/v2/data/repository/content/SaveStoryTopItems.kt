/*
 * Writes the paired posts into the repository cache as top items, keyed by the story's id.
 */
package io.brasarel.sdk.v2.data.repository.content

import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.data.entities.posts.PostData

/**
 * Save top items in story.
 */
internal suspend fun ContentRepositoryImpl.saveStoryTopItems(pair: Pair<StoryDataV2, List<PostData>>) {
    val (story, posts) = pair

    cache.saveTopItems(story.id, posts)
}
