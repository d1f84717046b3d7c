/*
 * Builds the settings-list cell for Preference.Email: binding shows the item's title, and a press
 * gives onClick the item's address, subject and body, in that order.
 */
package io.brasarel.app.v2.presentation.ui.settings.adapter

import com.evtaza.cycler.CellDelegate
import com.evtaza.cycler.Cycler
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.settings.Preference
import kotlinx.android.synthetic.main.item_preference_email.*

fun emailPreferenceCell(
    onClick: (String, String, String) -> Unit
): CellDelegate<Preference.Email> =
    Cycler.cell<Preference.Email>(R.layout.item_preference_email) {
        bind { email ->
            title.text = email?.title
        }

        // A press with no item is ignored.
        onPress { _, email ->
            if (email != null) {
                onClick(email.email, email.subject, email.body)
            }
        }
    }
