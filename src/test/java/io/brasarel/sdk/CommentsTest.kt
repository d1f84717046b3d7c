/*
 * Seeds a story, a post and two comments on the stub server, then checks CommentRepositoryImpl.
 * Loading must return the seeded comments in the order they were added, with their authors.
 * Posting must add a comment by the signed-in user. That new comment must then show up both in the
 * post's list and when fetched by its id.
 */
package io.brasarel.sdk

import io.brasarel.sdk.v2.data.api.comments.CommentsService
import io.brasarel.sdk.v2.data.repository.comments.CommentRepositoryImpl
import io.brasarel.sdk.v2.data.repository.comments.CommentsLocal
import io.brasarel.sdk.v2.data.repository.comments.CommentsRemote
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// CommentRepositoryImpl as RepositoryModules builds it: CommentsRemote on the app's Retrofit,
// CommentsLocal over the v2 database (CommentsCacheFactory).
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private val w = SdkWiring()
    /**
     * Built at construction, after w, because it needs w's Retrofit and user database.
     */
    private val repo = CommentRepositoryImpl(CommentsRemote(w.retrofit.create(CommentsService::class.java)), CommentsLocal(w.userDb))

    @After
    fun tearDown() = w.close()

    @Test
    fun postsSeededCommentsAreLoaded_andAPostedOneJoinsThem() = runBlocking {
        val s = w.server.state
        val ann = s.addUser("ann@example.com", "secret", "Ann")
        val bob = s.addUser("bob@example.com", "secret", "Bob")
        val story = s.addStory(s.addChannel("News").id, "Daily")
        val post = s.addPost(story.id, headline = "Hello", text = "x")
        val first = s.addComment(post.id, bob.id, "First!")
        val second = s.addComment(post.id, ann.id, "Second")
        // Ann signs in only after the comments are seeded, so her session is the one the post
        // below is attributed to.
        w.userDb.saveToken(s.signIn(ann.id))

        val loaded = repo.getPostComments(story.id, post.id)
        assertEquals(listOf(first.id to "First!", second.id to "Second"), loaded.map { it.id to it.content })
        assertEquals(listOf(bob.id, ann.id), loaded.map { it.author.id })

        val mine = repo.postComment(story.id, post.id, "Third")
        assertEquals("Third" to ann.id, mine.content to mine.author.id)
        assertEquals(listOf("First!", "Second", "Third"), repo.getPostComments(story.id, post.id).map { it.content })
        // getComment finds the new comment by the id that postComment returned.
        assertEquals("Third", repo.getComment(mine.id)?.content)
    }
}
