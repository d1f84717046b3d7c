/*
 * Tests MembersActivity against a Koin graph made of chatModule and a test module. The test module
 * supplies an in-memory Room database and an unused ChatApi. Members are written through
 * MembersRepository, then the activity is launched from a host's start intent. The test polls the
 * main looper until the RecyclerView holds the chat's members. A second test checks that
 * recreating the screen keeps a single ParticipantsFragment.
 */
package io.brasarel.chat_ui.members

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import io.brasarel.chat_ui.R
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.di.chatModule
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Koin is started before and stopped after every test, so each test sees a fresh in-memory
 * database.
 */
@RunWith(RobolectricTestRunner::class)
class MembersActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(chatModule, module {
                // allowMainThreadQueries lets Room be queried from the test thread, including
                // inside runBlocking.
                single { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build() }
                // Not called here: the members come from the database.
                single<ChatApi> { Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ChatApi::class.java) }
            })
        }
    }

    @After
    fun tearDown() {
        // Stopping Koin clears the global context, so the next test's startKoin does not find one
        // already running.
        stopKoin()
    }

    @Test
    fun listsTheChatsMembers() {
        runBlocking {
            // Members are saved for chats 7 and 8. Only chat 7 is opened, so Cid must not appear.
            GlobalContext.get().get<MembersRepository>().saveMembers(listOf(
                7L to listOf(
                    Member(1, "Ann", "ann@example.com", null, false, ChatAccess.Admin),
                    Member(2, "Bob", "bob@example.com", null, false, ChatAccess.Member),
                ),
                8L to listOf(Member(3, "Cid", "cid@example.com", null, false, ChatAccess.Member)),
            ))
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MembersActivity.launchChatParticipantsList(host, 7L)
        // The activity is launched through the intent that launchChatParticipantsList actually
        // built, so its extras are tested too.
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(MembersActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.participantsList)
        // The load runs on the IO dispatcher and posts back to the main thread.
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Without a measure and layout pass, the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.userName).text.toString()
        }
        // The names are sorted because the list order is not part of the check.
        assertEquals(listOf("Ann", "Bob"), names.sorted())
    }

    @Test
    fun aRecreatedScreenKeepsOneMembersList() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MembersActivity.launchChatParticipantsList(host, 7L)
        // No members are saved here. The test only counts fragments after recreate().
        val controller = Robolectric.buildActivity(MembersActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is ParticipantsFragment })
    }
}
