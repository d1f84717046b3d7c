/*
 * Holds one action row and fills its icon and title from a MediaPicker.Action, looking both views
 * up again on every bind instead of caching them.
 */
package io.brasarel.media_picker.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtaza.media_picker.R

import io.brasarel.media_picker.MediaPicker

class ActionViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun bind(action: MediaPicker.Action) {
        containerView.findViewById<ImageView>(R.id.actionImage).setImageResource(action.icon)
        containerView.findViewById<TextView>(R.id.actionTitle).setText(action.title)
    }

}
