package io.brasarel.app.v2.presentation.ui.settings.adapter

import com.evtaza.cycler.CellDelegate
import com.evtaza.cycler.Cycler

import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.settings.Preference

internal fun shareInviteCell(onClick: ()->Unit): CellDelegate<Preference.InviteFrends> = Cycler.cell<Preference.InviteFrends>(R.layout.item_preference_invite){
    bind {

    }
    // No view ids given: the press is handled on the whole item
    onPress { _, data ->
        data?.let {
            // The callback runs only when the cell has bound data, so a press on an empty item
            // does nothing.
            onClick()
        }
    }
}
