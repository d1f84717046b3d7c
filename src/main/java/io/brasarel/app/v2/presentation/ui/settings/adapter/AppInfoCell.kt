/*
 * Builds the settings-list cell for Preference.BuildInfo: it shows the app name from resources and
 * makes a long press on the icon call TooltipManager.clear.
 */
package io.brasarel.app.v2.presentation.ui.settings.adapter

import android.annotation.SuppressLint
import com.evtaza.cycler.CellDelegate
import com.evtaza.cycler.Cycler
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.settings.Preference
import io.brasarel.tooltip.ui.TooltipManager
import kotlinx.android.synthetic.main.item_preference_app_info.*

@SuppressLint("SetTextI18n")
fun appInfoCell(): CellDelegate<Preference.BuildInfo> =
    Cycler.cell<Preference.BuildInfo>(R.layout.item_preference_app_info) {
        bind { info ->
            val appName: String = title.context.getString(R.string.appstore_name)
            // The second line is fixed text, not read from the bound item, so every BuildInfo row
            // shows the same title.
            title.text = appName + "\n19(19)"
            app_icon.setOnLongClickListener {
                TooltipManager.clear()
                // Returning true marks the long press as handled.
                true
            }
        }
    }
