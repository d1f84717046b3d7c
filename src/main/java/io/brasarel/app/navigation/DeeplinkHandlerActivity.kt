/*
 * Handles an incoming navigation request by either signing the user in with a magic-link token or
 * opening a chat named by a path, and then closes itself. onStart launches one coroutine that
 * picks the branch, turns the known sign-in exceptions into toasts and always finishes the
 * activity. The chat branch parses channel and chat ids from the path, and handleChatDeeplink
 * checks them against configuration, registration, the loaded chat and the channel list. It then
 * starts MainActivity screens or returns a Failure whose reason handleDeeplink shows as a toast.
 */
package io.brasarel.app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import io.kit.base.extentions.toast
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.databinding.ActivityDeeplinkHandlerBinding
import io.brasarel.config.Configuration
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.data.api.chat.ChatsApi
import io.brasarel.sdk.v2.data.api.content.ContentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DeeplinkHandlerActivity : AppCompatActivity(), KoinComponent {

    private val args: DeeplinkHandlerActivityArgs by navArgs()
    private val vm: DeeplinkHandlerViewModel by viewModels()
    private val chatApi by inject<ChatsApi>()
    private val channelsApi by inject<ContentService>()
    private val config by inject<Configuration>()

    private var _binding: ActivityDeeplinkHandlerBinding? = null
    /**
     * Set only in onCreate, so reading it before onCreate throws a NullPointerException.
     */
    internal val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityDeeplinkHandlerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        Log.d(TAG, "onStart() called: path = ${args.path}")
        super.onStart()

        // Runs on every onStart. A non-blank magic token takes precedence over the path, and when
        // both are blank nothing is handled before the activity finishes.
        lifecycleScope.launch {
            try {
                if (!args.magicLinkToken.isNullOrBlank()) {
                    handleMagicToken(args.magicLinkToken)
                } else if (!args.path.isNullOrBlank()) {
                    handleDeeplink(args.path)
                }
            } catch (e: CredentialsUnknownException) {
                toast(R.string.brasarel_error_unknown_credentials)
                Log.e(TAG, "onStart: failed with", e)
            } catch (e: UserDontHaveAnyChannelsException) {
                toast(R.string.error_empty_channel_list)
                Log.e(TAG, "onStart: failed with", e)
            } catch (e: Exception) {
                Log.e(TAG, "onStart: failed with", e)
            } finally {
                // Placed in finally so the activity closes whether handling succeeded, failed with
                // a toast or failed silently.
                finish()
            }
        }
    }

    /**
     * The body runs on the IO dispatcher, so each view change switches back to Main. If the user
     * is already logged in, it returns without starting another activity.
     */
    private suspend fun handleMagicToken(token: String) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.Main) {
            binding.root.visibility = View.VISIBLE
        }

        Log.d(TAG, "handleMagicToken() called")

        if (vm.isLoggedIn()) {
            return@withContext
        }

        val (user, channels) = vm.singInWithMagicLink(token)

        // With exactly one channel, that channel is selected and MainActivity opens directly. With
        // zero or several, an implicit intent limited to this app's package opens the
        // channel-selection screen.
        val nextActivity: Intent = if (channels.size != 1) {
            Intent().apply {
                data = Uri.parse("brasarel://start-channels-screen")
                setPackage(packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        } else {
            vm.setChannel(channels.first().id)
            MainActivity.launchIntent(this@DeeplinkHandlerActivity)
        }

        Analytics.trackEvent(LoginEvent(user.id, false))
        Log.d(TAG, "handleMagicToken() user=$user, channels=$channels")
        startActivity(nextActivity)

        withContext(Dispatchers.Main) {
            binding.root.visibility = View.GONE
        }
    }

    private suspend fun handleDeeplink(
        path: String
    ) {
        Log.d(TAG, "handleDeeplink() called with: path = $path")

        // For example, "c/12/34" gives channel 12 and chat 34. "c/abc/34" matches the pattern, but
        // toLongOrNull yields null, so it fails. Any non-matching path gets the same chat-disabled
        // message.
        val processingResult = when {
            PATTERN_DEEPLINK_CHAT.matches(path) -> {

                val linkMatch = PATTERN_DEEPLINK_CHAT.matchEntire(path)
                val channelId = linkMatch?.groupValues?.get(1)?.toLongOrNull()
                val chatId = linkMatch?.groupValues?.get(2)?.toLongOrNull()

                if (channelId == null || chatId == null) {
                    DeeplinkProcessingResult.Failure(getString(R.string.error_chat_deeplink_chat_is_disabled))
                } else {
                    handleChatDeeplink(channelId, chatId)
                }
            }

            else -> DeeplinkProcessingResult.Failure(getString(R.string.error_chat_deeplink_chat_is_disabled))
        }

        if (processingResult is DeeplinkProcessingResult.Failure) {
            toast(processingResult.reason)
        }

        // onStart's finally block calls finish again after this returns.
        finish()
    }

    private suspend fun handleChatDeeplink(
        channelId: Long,
        chatId: Long
    ): DeeplinkProcessingResult {
        Log.d(TAG, "handleChatDeeplink() called with: channelId = $channelId, chatId = $chatId")

        // The checks run in this order: chat feature enabled, registered user, chat loads, chat
        // not private. The first one that fails sets the toast text.
        if (!config.chat.isEnabled) {
            return DeeplinkProcessingResult.Failure(getString(R.string.error_chat_deeplink_chat_is_disabled))
        }

        if (!Brasarel.isUserRegistered()) {
            return DeeplinkProcessingResult.Failure(getString(R.string.error_chat_deeplink_demo_user))
        }

        // Any Throwable from the request, not just network errors, is logged and reported as a
        // load error.
        val chat = try {
            chatApi.getChat(channelId, chatId)
        } catch (e: Throwable) {
            Log.e(TAG, "getChat: ", e)
            null
        }

        if (chat == null) {
            return DeeplinkProcessingResult.Failure(
                getString(R.string.error_chat_deeplink_chat_load_error)
            )
        } else {
            chat.pretty().printToLog(TAG)
        }

        if (chat.accessType == "private") {
            return DeeplinkProcessingResult.Failure(
                getString(R.string.error_chat_deeplink_chat_is_private)
            )
        }

        // The chat's own channel overrides the one in the path. For example, with path "c/12/34"
        // and chat.channelId 15, channel 15 is looked up.
        val finalChannelId = chat.channelId ?: channelId
        // A failed channel request leaves finalChannel null, the same as when no listed channel
        // has the id.
        val finalChannel = try {
            channelsApi.getChannels(unpublished = false, readOnly = false)
        } catch (e: Throwable) {
            Log.e(TAG, "getChannels: ", e)
            null
        }?.firstOrNull { it.id == finalChannelId }

        // The active channel is changed only when a matching channel was found and it differs from
        // the current one.
        if (finalChannel?.id != Brasarel.activeChannel) {
            finalChannel?.let { channelBean ->
                Brasarel.activeChannel = channelBean.id
            }
        }
        // This fails only when the chat names a channel that was not found. A chat without a
        // channel id continues even if no channel matched.
        if (finalChannel == null && chat.channelId != null) {
            return DeeplinkProcessingResult.Failure(
                getString(R.string.error_chat_deeplink_channel_access_error)
            )
        }

        // Non-null access other than "banned" opens the chat, and null access opens chat details.
        // In both cases a plain MainActivity sits below a MainActivity carrying the nav URI. A
        // "banned" chat starts nothing, yet Success is still returned.
        if (chat.access != null && chat.access != "banned") {
            val activityWithDeeplink = Intent(this, MainActivity::class.java)
            val createChatActivity = Intent(this, MainActivity::class.java).apply {
                data = "nav://app.com/chat/$chatId".toUri()
            }
            startActivities(arrayOf(activityWithDeeplink, createChatActivity))
        } else if (chat.access == null) {
            val activityWithDeeplink = Intent(this, MainActivity::class.java)
            val createChatDetailsActivity = Intent(this, MainActivity::class.java).apply {
                data = "nav://app.com/chat_details/$chatId".toUri()
            }
            startActivities(arrayOf(activityWithDeeplink, createChatDetailsActivity))
        }

        return DeeplinkProcessingResult.Success
    }

    /**
     * Failure carries the user-facing message that handleDeeplink shows as a toast. Success
     * produces no message.
     */
    sealed class DeeplinkProcessingResult {
        object Success : DeeplinkProcessingResult()
        data class Failure(val reason: String) : DeeplinkProcessingResult()
    }

    companion object {
        const val TAG = "DeeplinkHandlerActivity"

        /**
         * Two slash-free segments after "c/". The code uses matches and matchEntire, so the whole
         * path must fit, and a leading or trailing segment makes it fail.
         */
        val PATTERN_DEEPLINK_CHAT = Regex("c/([^/]+)/([^/]+)")
    }
}
