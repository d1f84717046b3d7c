/*
 * Hosts a chat's participants list on one screen. launchChatParticipantsList starts it with a
 * launch mode and a chat id as intent extras. On first creation, onCreate reads the id back
 * through chatId() and hands it to a new ParticipantsFragment placed in the container. A boolean
 * resource can lock the screen to portrait.
 */
package io.brasarel.chat_ui.members

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.kit.base.activity.BaseActivity
import io.brasarel.chat_ui.R

class MembersActivity : BaseActivity() {

    override val layResId = R.layout.activity_members

    override fun onCreate(savedInstanceState: Bundle?) {

        // The orientation is requested before super.onCreate, so it is in place before the base
        // class sets up the screen.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation; after recreation the restored
        // container already holds it.
        if (savedInstanceState == null) {
            val fragment: Fragment = ParticipantsFragment().apply {
                arguments = ParticipantsFragment.launchChatParticipantsListOptions(chatId())
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
    }

    enum class LaunchMode {
        ParticipantsList
    }

    companion object {
        private const val EXTRA_LAUNCH_MODE = "extra_launch_mode"
        private const val EXTRA_CHAT_ID = "extra_chat_id"

        /**
         * Throws if the extra is missing, because null cannot be cast to LaunchMode.
         */
        fun MembersActivity.launchMode() = intent.getSerializableExtra(EXTRA_LAUNCH_MODE) as LaunchMode
        /**
         * Gives -1 when no chat id was passed.
         */
        fun MembersActivity.chatId() = intent.getLongExtra(EXTRA_CHAT_ID, -1)

        fun launchChatParticipantsList(context: Context, chatId: Long) =
            context.startActivity(
                Intent(context, MembersActivity::class.java).apply {
                    putExtra(EXTRA_LAUNCH_MODE, LaunchMode.ParticipantsList)
                    putExtra(EXTRA_CHAT_ID, chatId)
                }
            )
    }
}
