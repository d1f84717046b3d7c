package io.brasarel.app

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import io.brasarel.app.common.AppActivity
import io.brasarel.sdk.Brasarel

/**
 * Special activity for launching activities from push, notifications, deep-links etc.
 *
 * Features:
 * - sets portrait orientation when the app is configured as portrait only
 * - allows to invoke an action before launching external routing
 *
 * Routers must have "destination" extra with nested intent or "destinations" - ArrayList of Intents
 */
class RouterActivity : AppActivity() {

    companion object {
        private const val DESTINATION = "destination"
        private const val DESTINATIONS = "destinations"
        private const val ACTION = "action"
        private const val DELAY = "delay"

        /**
         * Builds an intent that starts [destinations] through the router in a fresh task
         * after [delay] milliseconds, invoking [action] first if given.
         */
        fun wrap(
            context: Context,
            destinations: ArrayList<Intent>,
            delay: Long = 1_000L,
            action: RouterAction?
        ): Intent {
            val starter = Intent(context, RouterActivity::class.java)
            // NEW_TASK lets a non-activity context such as a notification start this; CLEAR_TASK
            // drops the existing task so only the router's destinations remain.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            starter.putParcelableArrayListExtra(DESTINATIONS, destinations)
            starter.putExtra(DELAY, delay)

            action?.let {
                starter.putExtra(ACTION, it)
            }

            return starter
        }

        /**
         * Returns null when wrap was called without an action.
         */
        fun RouterActivity.action(): RouterAction? = intent.getParcelableExtra(ACTION)

        /**
         * Only read after hasExtra(DESTINATION) is checked, so the non-null assertion holds for
         * routed intents.
         */
        val RouterActivity.destination: Intent get() = intent.getParcelableExtra(DESTINATION)!!

        val RouterActivity.destinations: ArrayList<Intent> get() = intent.getParcelableArrayListExtra(DESTINATIONS)!!

        /**
         * Defaults to 0, so a router intent without a delay starts its destinations on the next
         * loop pass.
         */
        val RouterActivity.delay: Long get() = intent.getLongExtra(DELAY, 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window is created already in portrait.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // Runs before the delayed start, so a channel switch is in place when destinations open.
        action()?.invoke()

        Handler().postDelayed({
            // Finishing first keeps the router out of the back stack; an intent with neither extra
            // just closes.
            finish()

            if (intent.hasExtra(DESTINATION)) {
                startActivity(destination)
            } else if (intent.hasExtra(DESTINATIONS)) {
                startActivities(destinations.toTypedArray())
            }
        }, delay)
    }

    interface RouterAction : Parcelable {
        fun invoke()
    }

    class SwitchChannelAction(private val channelID: Long) : RouterAction {

        constructor(parcel: Parcel) : this(parcel.readLong())

        override fun invoke() {
            // Zero means no channel to switch to and leaves the active channel unchanged.
            if (channelID == 0L) return
            Brasarel.setActiveChannel(channelID)
        }

        /**
         * Must write fields in the same order the Parcel constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(channelID)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SwitchChannelAction> {
            override fun createFromParcel(parcel: Parcel): SwitchChannelAction = SwitchChannelAction(parcel)

            override fun newArray(size: Int): Array<SwitchChannelAction?> = arrayOfNulls(size)
        }
    }
}
