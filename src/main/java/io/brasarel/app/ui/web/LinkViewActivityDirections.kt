/*
 * Exposes openLink as a shortcut that forwards link and title unchanged to
 * MainDirections.openLink.
 */
package io.brasarel.app.ui.web

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class LinkViewActivityDirections private constructor() {
    companion object {
        fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
    }
}
