/*
 * Tests the promotions feature against a stub server, from its repository through to its adapter.
 * setUp signs a user in and starts Koin with the promotions data and domain modules. It adds one
 * more Retrofit definition under the qualifier named retrofit_jackson, whose base URL is the stub
 * server. The test gets ChatPromotionRepo from Koin and collects its flow twice, changing the
 * server's promoted list in between. It then binds the last emitted list into
 * ChatPromotionsAdapter. tearDown must run after each test, because startKoin cannot be called
 * again while a Koin context is still running.
 */
package io.brasarel.promotions

import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.data.di.promotionsDataModule
import io.brasarel.promotions.domain.di.promotionsDomainModule
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import io.brasarel.promotions.ui.ChatPromotionsAdapter
import io.brasarel.sdk.messaging.apis.ApiFactory
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer
import stub.server.promotedChats

// A plain Application: the app's own would start Koin with every module itself.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotedChatsTest {
    /**
     * Started at construction. JUnit 4 builds a new test instance for each test method, so each
     * test gets its own server.
     */
    private val server = StubServer.start()

    @Before
    fun setUp() {
        // The client reads its token through the first lambda, which always returns this sign-in's
        // token, so every request goes out as Ann.
        val user = server.state.addUser("ann@example.com", "secret", "Ann")
        val token = server.state.signIn(user.id)
        val client = ApiFactory.client(
            ApiFactory.Configuration("", "app", "android", "1.0", ApiFactory.Configuration.Level.None),
            { token }, { "" },
        )
        startKoin {
            modules(promotionsDataModule, promotionsDomainModule, module {
                // Any definition in the promotions modules that asks for the Retrofit with this
                // qualifier gets one whose base URL is the stub server.
                single(named("retrofit_jackson")) { ApiFactory.retrofit(server.url, client) }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin is stopped first, so the next test's setUp can call startKoin; the server is
        // stopped after it.
        stopKoin()
        server.stop()
    }

    @Test
    fun promotedChatsLoad_cachedFirstOnTheNextCall_andFillTheStrip() = runBlocking {
        val s = server.state
        val channel = s.addChannel("News")
        val lounge = s.addChat(channel.id, "Lounge", accessType = "publicRead")
        val team = s.addChat(channel.id, "Team", accessType = "publicWrite")
        s.addChat(channel.id, "Not promoted", accessType = "publicRead")
        // Only Lounge and Team are promoted. The third chat shows that chats of the channel
        // outside promotedChats are not returned.
        s.promotedChats += listOf(lounge.id, team.id)
        val repo = get<ChatPromotionRepo>(ChatPromotionRepo::class.java)

        // toList collects until the flow completes. The first call emits exactly once, with both
        // chats in promotion order; publicRead gives PublicChat and publicWrite gives GroupChat.
        val first = repo.getPromotedChats(channel.id).toList()
        assertEquals(1, first.size)
        assertEquals(listOf("Lounge", "Team"), first[0].map { it.title })
        assertEquals(listOf(PromotedChat.Type.PublicChat, PromotedChat.Type.GroupChat), first[0].map { it.type })

        // With Team removed on the server, the second call emits twice. It first sends the list
        // cached by the first call (Lounge, Team), then the server's new list (Lounge).
        s.promotedChats.remove(team.id)
        val second = repo.getPromotedChats(channel.id).toList()
        assertEquals(listOf(listOf("Lounge", "Team"), listOf("Lounge")), second.map { list -> list.map { it.title } })

        // The outer adapter has one row for the whole list. Binding that row fills the inner
        // RecyclerView, which here holds one item for the single chat in the last emission.
        val adapter = ChatPromotionsAdapter(onAllClick = {}, onPromotionClick = {})
        adapter.setData(second.last())
        assertEquals(1, adapter.itemCount)
        // onCreateViewHolder needs a parent ViewGroup to inflate against; a bare FrameLayout on
        // the Robolectric application is enough.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val strip = holder.itemView.findViewById<RecyclerView>(io.brasarel.promotions.ui.R.id.promo_chats_list)
        assertEquals(1, strip.adapter!!.itemCount)
    }
}
