/*
 * Abstract base view holder; ProfileAdapter only accepts holders that subclass it.
 */
package io.brasarel.profile.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ProfileItem(view: View) : RecyclerView.ViewHolder(view) {
}
