/*
 * Builds the settings-list cell for Preference.Link: binding shows the item's title, and a press
 * passes the item's link string to onClick.
 */
package io.brasarel.app.v2.presentation.ui.settings.adapter

import com.evtaza.cycler.CellDelegate
import com.evtaza.cycler.Cycler
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.settings.Preference
import kotlinx.android.synthetic.main.item_preference_link.*

fun linkPreferenceCell(
    onClick: (String) -> Unit
): CellDelegate<Preference.Link> =
    Cycler.cell<Preference.Link>(R.layout.item_preference_link) {
        bind { link ->
            title.text = link?.title
        }

        // Presses without an item are dropped.
        onPress { _, link ->
            if (link != null) {
                onClick(link.link)
            }
        }
    }
