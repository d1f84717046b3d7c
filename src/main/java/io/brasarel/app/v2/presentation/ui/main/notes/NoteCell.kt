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
    .bind { vh, data ->
        data ?: return@bind

        vh.tvTitle.text = data.title
        vh.tvMessage.text = data.message
        vh.tvTime.text = DateFormatter.formatRelativeTime(vh.tvTime.context, data.created)



        // Both branches set the background, so a recycled view never keeps the colour of the note
        // it showed before.
        if(!data.isSeen) {
            vh.root.setBackgroundColor(ContextCompat.getColor(vh.itemView.context, R.color.lblue))
        }

        else if(data.isSeen) {
            vh.root.setBackgroundColor(ContextCompat.getColor(vh.itemView.context, R.color.white))
        }




        // The open indicator shows for every type except Text, and only Item and Link notes
        // respond to a press.
        vh.imOpenIn.setVisibleOrGone(
            data.type != Note.Type.Text
        )

    }
