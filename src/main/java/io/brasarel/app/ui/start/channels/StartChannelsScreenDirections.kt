/*
 * Builds navigation targets for the channel screen. openMain wraps an OpenMain action whose Bundle
 * carries the tab under "tab", which defaults to "feed". openLink delegates to MainDirections.
 */
package io.brasarel.app.ui.start.channels

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class StartChannelsScreenDirections private constructor() {
    private data class OpenMain(
        val tab: String = "feed"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openMain

        override fun getArguments(): Bundle =
            Bundle().apply {
                putString("tab", this@OpenMain.tab)
            }
    }

    companion object {
        fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)
        fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
    }
}
