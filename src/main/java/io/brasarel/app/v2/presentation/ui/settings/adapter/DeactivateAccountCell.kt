/*
 * Builds the settings-list cell for Preference.DeactivateAccount, which shows a fixed title string
 * and calls the supplied callback when the row is tapped.
 */
package io.brasarel.app.v2.presentation.ui.settings.adapter

import android.annotation.SuppressLint
import com.evtaza.cycler.CellDelegate
import com.evtaza.cycler.Cycler
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.settings.Preference
import kotlinx.android.synthetic.main.item_preference_deactivate.*

@SuppressLint("SetTextI18n")
fun deactivateAccountCell(onCLick: () -> Unit): CellDelegate<Preference.DeactivateAccount> =
    Cycler.cell<Preference.DeactivateAccount>(R.layout.item_preference_deactivate) {
        bind { account ->
            title.setText(R.string.settings_deactivate_account)
            // The listener covers the whole row, is set again on each bind, and passes nothing to
            // the callback.
            itemView.setOnClickListener {
                onCLick()
            }
        }
    }
