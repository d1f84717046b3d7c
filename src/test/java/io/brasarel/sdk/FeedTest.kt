/*
 * Seeds one channel with a story holding an older and a newer post. It then runs
 * ContentRepository.loadFeed on a ContentApi pointed at the stub server and reads back what was
 * written to the chat database's feed table. The stored posts must be newest first, with positions
 * 0 and 1.
 */
package io.brasarel.sdk

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.messaging.apis.ApiFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.Date

// The data-layer ContentRepository (the one the app's comment use cases take) on ContentApi as
// AppModules' ContentApiFactory builds it, writing the feed into the SDK's Room database.
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val w = SdkWiring()

    @After
    fun tearDown() = w.close()

    @Test
    fun loadFeedStoresTheChannelsPublishedPostsNewestFirst() = runBlocking {
        val s = w.server.state
        val ann = s.addUser("ann@example.com", "secret", "Ann")
        val channel = s.addChannel("News")
        val story = s.addStory(channel.id, "Daily")
        val now = System.currentTimeMillis()
        // Posting times 60 000 ms apart fix the order: New (now) comes before Old (now minus one
        // minute).
        val old = s.addPost(story.id, headline = "Old", text = "a", postedAt = Date(now - 60_000))
        val new = s.addPost(story.id, headline = "New", text = "b", postedAt = Date(now))
        w.userDb.saveToken(s.signIn(ann.id))
        // A separate Retrofit using Jackson with ApiFactory.mapper, built on the shared client so
        // its requests carry Ann's token.
        val api = Retrofit.Builder().baseUrl(Brasarel.configuration.api_host + "\\api\\v3\\").client(w.client)
            .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper)).build()
        val repo = ContentRepository(api.create(ContentApi::class.java), w.chatDb, PostSearchRemote(api.create(PostSearchApi::class.java)))

        repo.loadFeed(channel.id, true)

        val stored = w.chatDb.feedDao().getPosts(channel.id).first()
        assertEquals(listOf(new.id to "New", old.id to "Old"), stored.map { it.post.id to it.post.headline })
        // Positions follow the stored order: 0 for New and 1 for Old.
        assertEquals(listOf(0, 1), stored.map { it.post.position })
    }
}
