/*
 * Builds the list cell that binds a Note into the notification row: its title, message and
 * relative creation time, a background chosen by seen state, and an open-in icon for every type
 * except Text.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import androidx.core.content.ContextCompat
import com.evtaza.cycler.CellDelegate
import io.brasarel.app.R
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.v2.entities.Note
import io.brasarel.app.v2.utils.setVisibleOrGone
import kotlinx.android.synthetic.main.list_item_notification.*

fun noteCell(): CellDelegate<Note> = CellDelegate<Note>(R.layout.list_item_notification)
    .conforms { it is Note }
    .bind { data ->
        data ?: return@bind

        tvTitle.text = data.title
        tvMessage.text = data.message
        tvTime.text = DateFormatter.formatRelativeTime(tvTime.context, data.created)



        // Both branches set a colour, so a reused row never keeps the previous note's background.
        if(!data.isSeen) {
            root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.lblue))
        }

        else if(data.isSeen) {
            root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        }




        imOpenIn.setVisibleOrGone(
            data.type != Note.Type.Text
        )

    }
