/*
 * Hosts the navigation graph and routes the intents that start or reach the screen, from pushes,
 * deep links and other launches. On a fresh creation and on each new intent, handleIntent reads
 * the extras as a string map. Comment pushes go to a coroutine that loads the item and opens the
 * detail and comment screens. Other intents switch or refresh the channel, then preload a story
 * item or open a URL in the app or in a browser. Both paths share the view model and the active
 * channel kept in Brasarel.
 */
package io.brasarel.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import io.kit.base.android.getStringMap
import io.kit.base.android.getStringOptional
import io.kit.base.common.INavigator
import io.kit.base.extentions.hideKeyboard
import io.kit.in_app_update.UpdateManagerFactory
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.notifications.OpenPushEvent
import io.brasarel.app.common.AppActivity
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.web.WebActivity
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.preloader.PreloadDialog
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.LinkHelper
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItemUseCase

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class MainActivity : AppActivity(R.layout.main_activity), INavigator {

    private val loadItem: LoadStoryItemUseCase by inject()
    internal val viewModel: MainViewModel by viewModel()


    /**
     * Each call adds another destination listener and none is ever removed; the wrapper only drops
     * the controller argument.
     */
    private fun addOnNavigatedListener(controller: NavController, block: (destination: NavDestination, arguments: Bundle?) -> Unit) {
        controller.addOnDestinationChangedListener { _: NavController?, destination: NavDestination, arguments: Bundle? ->
            block(destination, arguments)
        }
    }


    /**
     * A waiting dialog stays up until the comment screen is opened. On any early return (missing
     * storyId, missing itemId, or no item loaded) it is dismissed before returning.
     */
    private fun handleCommentNotification(map: Map<String, String>) = launch {
        val progress = Alerts.waiting(this@MainActivity, false)
        progress.show()

        // A channelId that is not numeric makes toLong throw inside the coroutine, unlike the
        // toLongOrNull used in handleIntent. Whenever a channelId is present, refresh is called,
        // whether or not the channel changes.
        val channelId = map["channelId"]?.toLong()?.let {
            // The channel switch runs as a child coroutine alongside the rest, so the detail
            // screens can be opened before the channel list has loaded. This path does not assign
            // Brasarel.activeChannel itself.
            if (Brasarel.activeChannel != it) launch {
                Brasarel.contentService.loadChannels().find { channel -> channel.id == it }?.let { channel -> viewModel.setChannel(channel.id) }
            }
            it
        }?.also {
            viewModel.refresh()
        }

        val storyId = map["storyId"]?.toLong() ?: run { progress.dismiss(); return@launch }
        val itemId = map["itemId"]?.toLong() ?: run { progress.dismiss(); return@launch }
        // Only the first emission of the flow is used, and a null item ends the handling.
        val item = loadItem(storyId, itemId).first() ?: run { progress.dismiss(); return@launch }

        val title = getString(R.string.label_menu_feed)

        // Thread posts have no detail screen, so for them only the comments screen is opened.
        val directions = when (item.post.content) {
            is PostTableContent.Article -> DetailActivity.DetailDirections.openArticle(storyId, itemId, title, true)

            is PostTableContent.Audio -> DetailActivity.DetailDirections.openAudio(storyId, itemId, title, true)

            is PostTableContent.Gallery -> DetailActivity.DetailDirections.openImage(storyId, itemId, title, true)

            is PostTableContent.Pdf -> DetailActivity.DetailDirections.openPdfDetails(storyId, itemId, title, true)

            is PostTableContent.Social -> DetailActivity.DetailDirections.openSocial(storyId, itemId, title, true)

            is PostTableContent.Text -> DetailActivity.DetailDirections.openText(storyId, itemId, title, true)

            is PostTableContent.Thread -> null

            is PostTableContent.Video -> DetailActivity.DetailDirections.openVideo(storyId, itemId, title, true)
        }
        // Without a channelId the comments screen receives -1, and its title is the app name
        // rather than the feed label.
        val comments = DetailActivity.DetailDirections.openComments((channelId ?: -1L), storyId, itemId, getString(R.string.app_name))
        progress.dismiss()
        // The detail screen is started first and the comments screen last.
        directions?.let { DetailActivity.open(this@MainActivity, it) }
        DetailActivity.open(this@MainActivity, comments)
    }

    private fun handleIntent(intent: Intent) {
        // An intent without extras is ignored entirely: no channel change, no refresh and no
        // analytics.
        val extras = intent.extras ?: return
        val data = extras.getStringMap()
        // Comment pushes return here and skip the channel handling, the item opening and the push
        // tracking below.
        if (data["type"] == "comment") {
            handleCommentNotification(data)
            return
        }
        val channelId = intent.getStringOptional("channelId")?.toLongOrNull()
        if (channelId != null) {
            Brasarel.activeChannel = channelId
            viewModel.setChannel(channelId)
        } else {
            viewModel.refresh()
        }


        // These ids use toLong, so a non-numeric storyId or itemId throws, while a bad channelId
        // above only falls back to a refresh.
        val storyId = intent.getStringOptional("storyId")?.toLong()
        val itemId = intent.getStringOptional("itemId")?.toLong()

        val itemUrl = intent.getStringOptional("itemUrl")
        val title = intent.getStringOptional("title")
        // An item needs both ids and wins over a URL. For example, storyId=5, itemId=9 and an
        // itemUrl give only the preload.
        if (storyId != null && itemId != null) {
            PreloadDialog.loadItem(this, storyId, itemId, title ?: "")
        } else if (itemUrl != null) {
            // External links go to the system browser, and internal ones open in WebActivity.
            if (LinkHelper.isExternal(itemUrl)) {
                getIntents().openWebPage(itemUrl)
            } else {
                startActivity(WebActivity.launchIntent(this, itemUrl))
            }
        }
        // Firebase Cloud Messaging adds google.message_id, so only messages delivered that way are
        // tracked as opened pushes.
        if (data.containsKey("google.message_id")) {
            Analytics.trackEvent(OpenPushEvent(data))
        }
    }

    private fun navigation(): NavController {
        return Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    fun navigateToChat(chatId: Long) {
        navigation().navigate(Deeplinks.Chat(chatId))
    }

    override fun navigateToUrl(url: String) {
        WebActivity.launch(this, url)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.action.printToLog(this)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, recreation included, unlike handleIntent below.
        intent?.data?.let { DeeplinkHandler().handle(it) }
        addOnNavigatedListener(navigation()) { destination: NavDestination, arguments: Bundle? ->
            hideKeyboard()
        }
        addOnNavigatedListener(navigation()) { d, bundle ->
            Log.d("MainActivity", "onCreate: $d, $bundle")
        }
        // savedInstanceState is null only on a fresh start, so a rotation does not handle the
        // launch intent again.
        if (savedInstanceState == null) {
            handleIntent(intent)
            Log.d("onNewIntent+", intent?.toString() ?: "[null]")
            // Dropping the push extras after the first handling stops a later recreation or lookup
            // from acting on the same push again. The link stays for MainFragment, which reads
            // brasarel://chat_list and clears it once used.
            intent.replaceExtras(null as Bundle?)
        }

        // The update check runs on every onCreate, recreations included.
        val appUpdateManager = UpdateManagerFactory().create(this)
        appUpdateManager.checkForUpdate()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("onNewIntent", intent.toString())
        intent?.let {
            // The navigation controller gets the deep link first, and its result is only logged
            // before the extras are handled.
            Log.d("onNewIntent", navigation().handleDeepLink(it).toString())
            handleIntent(it)
            // Clearing the activity's intent stops later reads of intent from seeing this one.
            this.intent = null
        }
    }

    companion object {

        fun launchIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        /**
         * The link is carried in the data URI, not in the extras, so clearing the extras in
         * onCreate leaves it in place.
         */
        fun launchIntentOnChatClist(context: Context): Intent = Intent(context, MainActivity::class.java).apply {
            data = Uri.parse("brasarel://chat_list")
        }

    }

}
