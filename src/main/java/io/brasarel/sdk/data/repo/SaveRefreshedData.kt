/*
 * Writes one refresh's results to the database: channels are replaced wholesale, then stories,
 * pinned items and feed data are saved.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

internal suspend fun ContentRepository.saveRefreshedData(
    channels: List<ChannelTable>,
    storiesData: Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>,
    pinned: ContentRemote.StoryResult?,
    feedData: Pair<List<PostTable>, List<ReactionsTable>>
) {
    // Clearing first means channels missing from the new list do not remain.
    db.channelDao().clear()
    db.channelDao().saveChannels(channels)
    db.storiesDao()
        .saveStoriesWithPosts(storiesData.first, storiesData.second, storiesData.third)
    // A null pinned result skips only the pinned items, and the feed writes still run.
    if (pinned != null) db.storiesDao().saveStoryItems(pinned.posts, pinned.reactions)
    db.feedDao().savePosts(feedData.first)
    db.feedDao().saveReactions(feedData.second)
}
