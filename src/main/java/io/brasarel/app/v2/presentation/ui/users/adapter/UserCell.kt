/*
 * Provides two cell delegates for User items: one hides the current user's row, the other shows
 * the avatar and name and passes presses to a callback.
 */
package io.brasarel.app.v2.presentation.ui.users.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evtaza.cycler.CellDelegate

import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.v2.entities.User

// The current user gets a hidden cell, so it does not show up in the list.
fun selfUserCell() = CellDelegate<User>(R.layout.item_user_me_gone).apply {
    conforms { it is User }
    conforms { it is User && it.isMe }
    bind { item -> val cell = this
        cell.containerView.visibility = View.GONE
    }
    // Presses on the hidden row are ignored.
    onPress { _, _ -> }
}

fun userCell(onClick: (User) -> Unit) = CellDelegate<User>(R.layout.item_user).apply {
    conforms { it is User }
    bind { user -> val cell = this
        // A null item leaves the views as they were last bound.
        user ?: return@bind
        val liUserAvatar = cell.containerView.findViewById<ImageView>(R.id.liUserAvatar)
        liUserAvatar.loadCircleAvatar(user.name, user.avatar, true)

        cell.containerView.findViewById<TextView>(R.id.liUserName).text = user.name
    }
    onPress { _, user ->
        user ?: return@onPress
        onClick(user)
    }
}
