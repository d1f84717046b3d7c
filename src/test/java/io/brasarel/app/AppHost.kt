package io.brasarel.app

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftTargetsDialog
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.core.App
import io.brasarel.app.ui.login.WelcomeScreen
import io.brasarel.app.ui.start.login.LoginScreen
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import io.brasarel.app.v2.presentation.ui.settings.SettingsFragment
import io.brasarel.app.views.FormInput
import io.brasarel.sdk.Brasarel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.server.Channel
import stub.server.StubServer
import stub.server.User
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * The app as its users start it, with Robolectric as the host: Robolectric creates [App] (which reads the
 * backend host from -Dbrasarel.api_host) and the tests launch the launcher activity, MainActivity, against a
 * stand-in server started on this machine.
 */
@Config(application = HostedApp::class)
abstract class AppHost {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("brasarel.api_host", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    protected val controllers = mutableListOf<ActivityController<*>>()

    /** Launches MainActivity as the launcher does. */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()

    /** Recreates the newest MainActivity as a rotation of the screen does, and gives the new one. */
    fun recreate(): MainActivity = controllers.last { it.get() is MainActivity }.recreate().get() as MainActivity

    /** From the welcome screen to the login screen, with the credentials typed in and sent. */
    fun MainActivity.signIn(email: String, password: String) {
        settle { screen() is WelcomeScreen }
        findViewById<TextView>(R.id.wsMainActionBtn).performClick()
        settle { screen() is LoginScreen }
        findViewById<FormInput>(R.id.email).text = email
        findViewById<FormInput>(R.id.password).text = password
        findViewById<TextView>(R.id.loginLoginBtn).performClick()
    }

    /** Starts the app and signs in as a user of one channel, which leads straight to the main screen. */
    fun launchSignedIn(email: String, password: String): MainActivity = launch().apply {
        signIn(email, password)
        settle { screen() is MainFragment }
    }

    /**
     * Starts [type] with [intent] as the platform would, for a result of [caller] if given (what getCallingActivity
     * tells); it is closed with the app after the test.
     */
    fun <A : Activity> start(type: Class<A>, intent: Intent? = null, caller: Activity? = null): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }
            .apply { caller?.let { shadowOf(get()).setCallingActivity(it.componentName) } }.setup().get()

    /** The next activity that the app starts, waited for. */
    fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        settle { started = started ?: app.nextStartedActivity; started != null }
        return started
    }

    /** Starts the detail screen that the last click on [this] asked for. */
    fun Activity.openedDetail(): DetailActivity {
        val intent: Intent = shadowOf(this).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        return start(DetailActivity::class.java, intent)
    }

    /** A user with password "secret" in [role] of a new channel, which only its members see. */
    fun userOfChannel(email: String, name: String = "Reader", channelName: String = "News", role: String = "reader"): Pair<User, Channel> {
        val user = server.state.addUser(email, "secret", name)
        return user to server.state.addChannel(channelName, everyone = null).also { server.state.setRole(it.id, user.id, role) }
    }

    /** Signs in as a reader of a channel with one story, seeded by [seed]. */
    fun signedInWith(email: String, seed: (storyId: Long) -> Unit): MainActivity {
        seed(server.state.addStory(userOfChannel(email, channelName = "Newsroom").second.id, "Today").id)
        return launchSignedIn(email, "secret")
    }

    /** The feed card that shows [text]. */
    fun MainActivity.card(text: String): View {
        settle { shownTexts().contains(text) }
        val list = findViewById<RecyclerView>(R.id.newsList)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.shownTexts().contains(text) }
    }

    /** Opens the menu of the feed card that shows [cardText] and picks the entry labelled [label]. */
    fun MainActivity.cardMenu(cardText: String, label: Int) {
        settle { shownTexts().contains(cardText) }
        rowShowing(cardText).findViewById<View>(R.id.more).performClick()
        settle { shadowOf(application).latestPopupWindow?.isShowing == true }
        val menu = shadowOf(application).latestPopupWindow.contentView.descendants().filterIsInstance<ListView>().single()
        val item = (0 until menu.childCount).single { menu.getChildAt(it).descendants().any { v -> v is TextView && v.text.toString() == getString(label) } }
        menu.performItemClick(menu.getChildAt(item), item, menu.adapter.getItemId(item))
    }

    /** Opens Settings from the main screen's menu and waits for its rows. */
    fun MainActivity.openSettings() {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        settle { screen() is SettingsFragment && (findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
    }

    /** The Settings row that shows [text], scrolled into view. */
    fun MainActivity.settingsRow(text: String): View? {
        val list = findViewById<RecyclerView>(R.id.recycler) ?: return null
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            settle { list.findViewHolderForAdapterPosition(position) != null }
            val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (view.shownTexts().contains(text)) return view
        }
        return null
    }

    /** In the draft editor that [this] shows, picks the story [title] as the target and publishes the draft now. */
    fun FragmentActivity.publishDraftTo(title: String) {
        val editor = dialog<DraftEditDialog>()!!.requireView()
        fun storyRow(): View? = dialog<DraftTargetsDialog>()?.requireView()?.descendants()
            ?.firstOrNull { it.parent is RecyclerView && it.findViewById<TextView>(R.id.destinatio_title)?.text?.toString() == title }
        editor.findViewById<View>(R.id.draft_share_target).performClick()
        settle { storyRow() != null }
        storyRow()!!.performClick()
        settle { editor.findViewById<TextView>(R.id.draft_share_target_destination).text.toString() == title }
        editor.findViewById<CompoundButton>(R.id.draft_publish_now).isChecked = true
        editor.findViewById<View>(R.id.draft_punlish).performClick()
    }

    /** Runs the main looper, letting background work finish, until [done] holds (or 15 s pass). */
    fun settle(done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 15_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) break
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
        if (!done()) controllers.lastOrNull()?.get()?.let { a -> println("settle gave up on ${(a as? MainActivity)?.screen()}: ${(a as Activity).shownTexts()} toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") }
    }

    @After
    fun closeApp() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }
}

/**
 * [App] as the platform starts it. Android installs the manifest's content providers before Application.onCreate
 * (androidx.startup's WorkManager initializer, lifecycle-process, Firebase's init provider); Robolectric does not, so
 * the host does it here, then App.onCreate runs unchanged.
 *
 * Robolectric keeps the SDK's `object Brasarel` between the tests of a class, and with it what its `by inject()` fields
 * resolved from the previous test's Koin (where that user is still signed in). When Brasarel already exists, those
 * fields are set back to unresolved before App.onCreate, so they resolve from this test's Koin.
 */
class HostedApp : App() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        if (brasarelExists()) forgetBrasarelInjections()
        super.onCreate()
    }

    private fun brasarelExists(): Boolean {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val shouldBeInitialized = unsafe.javaClass.getMethod("shouldBeInitialized", Class::class.java)
        return shouldBeInitialized.invoke(unsafe, Brasarel::class.java) == false
    }

    private fun forgetBrasarelInjections() {
        val unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        val type = Brasarel::class.java
        for (field in type.declaredFields) {
            if (!field.name.endsWith("\$delegate")) continue
            field.isAccessible = true
            val lazy = field.get(Brasarel) ?: continue
            if (lazy.javaClass.name != "kotlin.SynchronizedLazyImpl") continue
            val old = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.get(lazy)
            if (old === unset) continue
            val name = field.name.removeSuffix("\$delegate")
            val getterName = "get" + name.replaceFirstChar { c -> c.uppercase() }
            val getter = type.declaredMethods.firstOrNull { it.parameterCount == 0 && (it.name == getterName || it.name.startsWith("$getterName$") || (name.startsWith("is") && it.name == name)) }
                ?: continue
            val wanted = getter.returnType.kotlin
            // What Koin does not define (built by the lazy itself) keeps its value.
            val initializer: () -> Any = { GlobalContext.get().getOrNull<Any>(wanted, null, null) ?: old }
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unset)
        }
    }
}

/** The screen that the main nav graph shows. */
fun MainActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** The fragment of type [T] that the activity shows. */
inline fun <reified T : Fragment> FragmentActivity.dialog(): T? =
    supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

/** The texts that the view shows, top to bottom. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The texts that the activity's window shows, top to bottom. */
fun Activity.shownTexts(): List<String> = window.decorView.shownTexts()

/** The texts that the dialog's window shows, top to bottom. */
fun Dialog.shownTexts(): List<String> = window?.decorView?.shownTexts().orEmpty()

/** The view and all views inside it. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

/** Where the view stands in its window. */
fun View.windowRect(): android.graphics.Rect =
    IntArray(2).also { getLocationInWindow(it) }.let { (x, y) -> android.graphics.Rect(x, y, x + width, y + height) }

/** Whether the view is laid out with a size, wholly inside [outer]'s area. */
fun View.liesWithin(outer: View): Boolean = width > 0 && height > 0 && outer.windowRect().contains(windowRect())

/** The list row (a RecyclerView's child) that shows [text]. */
fun Activity.rowShowing(text: String, root: View = window.decorView): View {
    var v = root.descendants().first { it is TextView && it.isShown && it.text.toString() == text }
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** A small PNG image. */
fun png(): ByteArray = ByteArrayOutputStream().also {
    ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it)
}.toByteArray()

/** Draws the activity's window into a PNG file. */
fun Activity.screenshot(file: File): File {
    val root = window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
