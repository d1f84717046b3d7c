/*
 * Tests post search from the search module against a stub server. setUp signs a user in and builds
 * a ContentRepository on Retrofit and an in-memory chat database. It registers that repository in
 * Koin next to searchModule and seeds one story with 25 Storm warning posts and one Sunny day
 * post. The SearchPosts use case from Koin returns a PagingSource. page loads it directly with a
 * load size of 20, so keys and sizes can be checked without a Pager. The footer test uses only the
 * view holder and its binding, not the server.
 */
package io.brasarel.search

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.paging.LoadState
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.room.Room
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.search.data.di.searchModule
import io.brasarel.search.domain.use_cases.SearchPosts
import io.brasarel.search.ui.PostSearchLoadStateVH
import io.brasarel.search.ui.databinding.PostSearchFooterBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/**
 * A plain Application keeps Robolectric from creating the manifest's application class, so Koin is
 * started only by setUp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostSearchTest {
    private val server = StubServer.start()
    private lateinit var db: AppDatabase
    /**
     * Set in setUp to the seeded channel; every search in this class queries it.
     */
    private var channelId = 0L

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val s = server.state
        val token = s.signIn(s.addUser("ann@example.com", "secret", "Ann").id)
        val client = ApiFactory.client(
            ApiFactory.Configuration("", "app", "android", "1.0", ApiFactory.Configuration.Level.None),
            { token }, { "" },
        )
        val retrofit = ApiFactory.retrofit(server.url, client)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        startKoin {
            modules(searchModule, module {
                single {
                    ContentRepository(
                        retrofit.create(ContentApi::class.java), db,
                        PostSearchRemote(retrofit.create(PostSearchApi::class.java)),
                    )
                }
            })
        }
        val channel = s.addChannel("News")
        channelId = channel.id
        val story = s.addStory(channel.id, "Weather")
        // 25 matching headlines need two pages, 20 and then 5. The lowercase query "storm" is
        // expected to match them, while Sunny day never matches.
        repeat(25) { s.addPost(story.id, headline = "Storm warning ${it + 1}") }
        s.addPost(story.id, headline = "Sunny day")
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        server.stop()
    }

    /**
     * Each call gets a fresh PagingSource for the query, always with 0 as the third argument.
     */
    private fun search(query: String): PagingSource<Int, PostEntity> =
        get<SearchPosts>(SearchPosts::class.java)(channelId, query, 0)

    private fun PagingSource<Int, PostEntity>.page(key: Int?): PagingSource.LoadResult.Page<Int, PostEntity> =
        runBlocking {
            // A null key makes a Refresh, the first load. Any other key is an offset for an
            // Append. Load size 20 fixes the page size every assertion relies on.
            val params = if (key == null) LoadParams.Refresh<Int>(null, 20, false) else LoadParams.Append(key, 20, false)
            // If load returns an Error or Invalid result instead of a Page, the cast throws and
            // the test fails.
            load(params) as PagingSource.LoadResult.Page<Int, PostEntity>
        }

    @Test
    fun pagesThroughTheResultsByOffset() {
        val source = search("storm")

        val first = source.page(null)
        assertEquals(20, first.data.size)
        // nextKey is an offset: 0 plus 20 items gives 20, and 20 plus 5 gives 25.
        assertEquals(20, first.nextKey)
        val second = source.page(first.nextKey)
        assertEquals(5, second.data.size)
        assertEquals(25, second.nextKey)
        // Loading at offset 25 returns no items and a null nextKey, which ends paging.
        val last = source.page(second.nextKey)
        assertTrue(last.data.isEmpty())
        assertNull(last.nextKey)
        assertTrue((first.data + second.data).all { it.post.headline!!.startsWith("Storm warning") })
    }

    @Test
    fun noMatchGivesOneEmptyFinalPage_andABlankQueryAsksNobody() {
        // With no match, the first page is already final: it is empty and its nextKey is null.
        val none = search("hail").page(null)
        assertTrue(none.data.isEmpty())
        assertNull(none.nextKey)

        // Comparing the request log before and after shows that a query of only spaces returns an
        // empty final page without sending any request to the server.
        val before = server.state.requestLog.size
        val blank = search("  ").page(null)
        assertTrue(blank.data.isEmpty())
        assertNull(blank.nextKey)
        assertEquals(before, server.state.requestLog.size)
    }

    @Test
    fun footerShowsProgressWhileLoadingAndRetryOnError() {
        val app = RuntimeEnvironment.getApplication()
        var retries = 0
        // Inflated against a FrameLayout parent without attaching, so its layout params come from
        // that parent.
        val binding = PostSearchFooterBinding.inflate(LayoutInflater.from(app), FrameLayout(app), false)
        val holder = PostSearchLoadStateVH({ retries++ }, binding)

        // Loading shows progress and hides retry, and Error swaps the two. A click on retry calls
        // the first lambda, which counts it in retries.
        holder.bind(LoadState.Loading)
        assertEquals(View.VISIBLE, binding.progress.visibility)
        assertEquals(View.GONE, binding.retry.visibility)

        holder.bind(LoadState.Error(RuntimeException("offline")))
        assertEquals(View.GONE, binding.progress.visibility)
        assertEquals(View.VISIBLE, binding.retry.visibility)
        binding.retry.performClick()
        assertEquals(1, retries)
    }
}
