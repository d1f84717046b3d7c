/*
 * Forwards the settings screen's link navigation to the shared MainDirections action, passing link
 * then title.
 */
package io.brasarel.app.v2.presentation.ui.settings

import androidx.navigation.NavDirections

import io.brasarel.app.MainDirections

class SettingsFragmentDirections private constructor() {
    companion object {
        fun openLink(link: String, title: String): NavDirections =
            MainDirections.openLink(link, title)
    }
}
