/*
 * Acts as the SDK's single entry point: it holds the Application, database and chat messaging
 * client, and gets user use cases and the content repository from Koin. setup must run first,
 * because app, database and messaging are lateinit and most other members read them. Chat
 * messaging connects only while chat is enabled and an active channel is set. It reconnects when
 * the app returns to the foreground, when the channel changes or when the demo flag emits, and
 * disconnects otherwise. logout and onSessionExpired tear down the server session, local stores,
 * messaging and prefs, and userState publishes the resulting login state.
 */
package io.brasarel.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.messaging.RemoteMessage

import io.kit.base.AppActivityChecker
import io.kit.base.live_data.watchNotNull
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.sdk.core.NotificationHandler
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.db.Database
import io.brasarel.sdk.db.TStorage
import io.brasarel.sdk.net.apis.UserService
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.push.NotificationFactory
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.services.ForwardService
import io.brasarel.sdk.services.PublishManager
import io.brasarel.sdk.sync.OrganisationSettingsSyncTask
import io.brasarel.sdk.v2.domain.usecases.Logout
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemo
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import retrofit2.Retrofit

object Brasarel : KoinComponent {

    val isLoggedIn: IsLoggedIn by inject()

    val isUserDemo: IsUserDemo by inject()

    val isUserRegistered: IsUserRegistered by inject()

    val getMe: GetMeBlocking by inject()

    val getMeAsync: GetMeAsync by inject()

    val getToken: GetUserToken by inject()

    val getDemoLiveData: IsUserDemoLiveData by inject()

    private val _logout: Logout by inject()

    lateinit var database: Database
        private set

    lateinit var messaging: PubnubMessaging

    private var mNotificationHandler: NotificationHandler? = null

    internal lateinit var app: Application

    internal val repo: ContentRepository by inject()

    var notificationFactory: NotificationFactory? = null

    /**
     * Built once, on first access of the object, from the injected login and registration checks;
     * isEditor always starts false and changes only through updateUserState.
     */
    val userState = MutableStateFlow(UserState(isLoggedIn.invoke(), isUserRegistered.invoke(), false))

    data class UserState(val isLoggedIn: Boolean, val isRegistered: Boolean, val isEditor: Boolean)

    val configuration = TConfiguration()

    private val mSupervisorJob = SupervisorJob()

    /**
     * Each job made here is a child of mSupervisorJob, so onSessionExpired's cancelChildren stops
     * all of them at once, while one failing child does not cancel its siblings.
     */
    fun Supervisor() = SupervisorJob(mSupervisorJob)

    var onLogout: suspend () -> Unit = {}

    init {
        // Runs on first access of Brasarel, which reads getMe and messaging through setupMessagign;
        // setup must have assigned messaging before the demo flag emits a value.
        getDemoLiveData.invoke().watchNotNull(ProcessLifecycleOwner.get()) {
            setupMessagign()
        }
    }

    private fun dropMessagign() = messaging.disconnect()


    /**
     * Receives foreground changes from the AppActivityChecker registered in setup, so chat stays
     * connected only while the app is visible.
     */
    internal fun onForegroundChanged(isForeground: Boolean) {
        if (isForeground) {
            setupMessagign()
        } else {
            dropMessagign()
        }
    }

    internal fun setupMessagign() {
        // Needs chat to be enabled and an active channel other than -1; if either is missing, this
        // does nothing and leaves any current connection as it is.
        if (isChatEnabled() && getActiveChannel() != -1L) {
            // With no current user record, it returns before the messaging client gets a user or a
            // channel.
            val me = getMe.invoke()
                ?: return
            messaging.setUser(me.id, me.name, me.avatar)
            messaging.reconnect(getActiveChannel())
        }
    }

    private val prefs: PrefsManager by inject()

    val contentService: ContentManager by lazy { ContentManager() }

    val forwardService: ForwardService by lazy { ForwardService() }

    /**
     * Lazy and built with app, so the first read must come after setup has run.
     */
    val draftService: DraftKeeper by lazy { DraftKeeper(app) }

    val publishService: PublishManager by lazy { PublishManager() }

    /**
     * The JvmName gives Java callers a publishService() method that returns the same lazy
     * instance.
     */
    @JvmName("publishService")
    fun getPublishService() = publishService

    internal val ChatService: ChatManager by lazy { ChatManager() }

    internal val configuration_2: ConfigurationManager by lazy { ConfigurationManager(app) }

    suspend fun collectDeviceInfo(): CharSequence {
        // Runs on the IO dispatcher because the user lookup, the FCM token and getActiveChannel's
        // runBlocking would otherwise block the caller.
        return withContext(Dispatchers.IO) {
            val isDemo = isUserDemo.invoke()
            val user = getMeAsync.invoke()
            val fcm = FirebaseRepositoryImpl().getFcmToken()
            StringBuilder().apply {
                appendLine(
                    "UserType: ${if (isDemo) "demo" else "registered"}"
                )
                // The ID and email appear only for non-demo users with a loaded record; demo users
                // get only the type line.
                if (!isDemo && user != null) {
                    appendLine("UserId: ${user.id}")
                    appendLine("UserEmail: ${user.email}")
                }
                appendLine("Active Channel: ${getActiveChannel()}")
                appendLine("FCM: $fcm ")
                appendLine("Device: ${Build.BRAND}->${Build.MODEL} ")
                append("OS: Android ${Build.VERSION.RELEASE} (API${Build.VERSION.SDK_INT})")
            }

        }
    }

    /**
     * Set active channel ID
     * **/
    fun setActiveChannel(channelID: Long) {
        Log.d("ErrorInterceptor", "setActiveChannel() called with: channelID = $channelID")
        // Blocks the calling thread until the repository has stored the channel, so the
        // setupMessagign call below reads the new value.
        runBlocking {
            repo.setActiveChannel(channelID)
        }
        // Disconnects before setup so the client reconnects to the new channel instead of staying
        // on the old one.
        dropMessagign()
        setupMessagign()
    }

    /**
     * Assigning this property goes through setActiveChannel, so it blocks and reconnects messaging
     * like a direct call.
     */
    var activeChannel: Long
        @JvmName("activeChannel") get() = getActiveChannel()
        @JvmName("activeChannel") set(value) = setActiveChannel(value)

    fun getActiveChannel(): Long {
        // Blocks the caller until the repository returns the current channel ID, which -1 marks as
        // unset for setupMessagign.
        return runBlocking { repo.setActiveChannelId() }
    }

    val context: Context
        get() = app

    /**
    Determine if pubnub enabled
     */
    fun isChatEnabled(): Boolean {
        // All three must hold, so demo users and logged-out users never get chat, whatever the
        // configuration says.
        return isLoggedIn.invoke() &&
                !isUserDemo.invoke() &&
                configuration.chat_enabled
    }

    //-----------------------------------------------------------------------
    // Connectivity
    //-----------------------------------------------------------------------
    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any active network counts as connected; this does not check whether the network reaches
        // a server.
        return connectivityManager.activeNetworkInfo != null
    }

    /**
     * Method to clean all SDK stored data
     * */
    suspend fun logout(force: Boolean) {
        // Order matters: the server-side logout runs first, then local stores are wiped, and prefs
        // are cleared last. A forced logout wipes them even when the server can't be told.
        try {
            val firebase = FirebaseRepositoryImpl()
            // A missing FCM token or ID is sent as an empty string rather than skipping the call.
            get<Retrofit>().create(UserService::class.java)
                .logoutAsync(firebase.getFcmToken().orEmpty(), firebase.getFcmId().orEmpty()).await()
        } catch (e: Exception) {
            // A non-forced logout rethrows here, before any local data is cleared, so a failed
            // server call leaves the session intact.
            if (!force) throw e
        }
        _logout.invoke()
        database.clean()
        dropMessagign()
        messaging.clearDatabase()
        draftService.clear()
        prefs.clear()
    }

    internal fun onPushMessageReceived(pushMessage: PushMessage) {
        // Messages are dropped when no handler has been registered.
        mNotificationHandler?.onNotificationReceived(pushMessage)
    }

    internal fun onPushReceived(rm: RemoteMessage) {
        // Incoming pushes are ignored while notificationFactory is null.
        notificationFactory?.onReceiveNotification(rm)
    }

    fun onSessionExpired() {
        // Cancels every job made by Supervisor() before the forced logout, so that work does not
        // run against cleared stores.
        mSupervisorJob.cancelChildren()
        messaging.disconnect()
        CoroutineScope(Dispatchers.IO).launch {
            logout(true)
            TStorage.drop()
            onLogout()
            val packageManager = app.packageManager
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(app.packageName)
            // These flags clear the existing task, so the relaunched launch activity starts on a
            // fresh back stack.
            launchIntentForPackage!!.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            app.startActivity(launchIntentForPackage)
            // The logged-out state is published only after cleanup, the onLogout callback and the
            // relaunch have run.
            userState.value = UserState(false, false, false)
        }
    }

    fun registerNotificationHandler(handler: NotificationHandler) {
        // Holds a single handler; a later registration replaces the earlier one.
        mNotificationHandler = handler
    }

    /**
     * Must be called once, before anything reads database, messaging or app; those are lateinit
     * and throw if unset.
     */
    fun setup(app: Application) {
        // app is assigned first because the lazy services and context read it.
        this.app = app
        database = Database.create(app)
        messaging = PubnubMessaging(app)
        // Registered after messaging is assigned, because onForegroundChanged uses it right away.
        app.registerActivityLifecycleCallbacks(AppActivityChecker {
            onForegroundChanged(it)
        })
        OrganisationSettingsSyncTask.schedule()
        // Reads the stored channel and writes it back through the repository, blocking until both
        // finish.
        runBlocking { repo.setActiveChannel(getActiveChannel()) }
    }

    fun updateUserState(block: (UserState) -> UserState) {
        // The block gets the current state and its result replaces it whole; for example,
        // updateUserState { it.copy(isEditor = true) } keeps both login flags and sets isEditor.
        val state = block(userState.value)
        Log.d("USER_STATE", "updateUserState() called with: state =$state")
        userState.value = state
    }

}
