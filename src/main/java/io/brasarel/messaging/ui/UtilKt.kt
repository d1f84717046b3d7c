/*
 * Supplies Android view helpers: an inflater shortcut for view groups and Glide loading with a
 * caller-built request. It also loads circular avatars with an initials placeholder and binds
 * clicks so that long presses pass up the view tree.
 */
@file:JvmName("UtilKt")

package io.brasarel.messaging.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

val ViewGroup.li: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * The block picks the source and options on the RequestManager, e.g. { load(url) }, and its result
 * is loaded into this view.
 */
fun ImageView.loadImage(
    block: RequestManager.() -> RequestBuilder<Drawable>
) {
    Glide
        .with(this)
        .run(block)
        .into(this)
}

/**
 * While picUrl loads, the thumbnail request shows a circle-cropped image for the name's initials
 * URL.
 */
fun ImageView.loadUserAvatar(name: String, picUrl: String?) {
    Glide.with(this)
        .load(picUrl)
        .thumbnail(
            Glide.with(this)
                .load(name.userAcronym())
                .circleCrop()
        )
        .circleCrop()
        .into(this)
}

fun View.onClick(
    block: () -> Unit
) {
    setOnClickListener { block() }
    // Forward long clicks to the nearest ancestor that handles them
    setOnLongClickListener {
        var parent = this.parent as? ViewGroup
        // performLongClick returns true once an ancestor handles the press, so the walk stops at
        // the nearest handler or runs past the root.
        while (parent != null && !parent.performLongClick()) {
            parent = parent.parent as? ViewGroup
        }
        // The press counts as consumed only when some ancestor handled it.
        parent != null
    }
}

// Builds a text-avatar URL from up to two initials of the name
private fun String.userAcronym() =
    "data://text/v2/" + replace("[^a-zA-Z0-9äÄöÖüÜßẞ ]".toRegex(), "")
        .uppercase()
        .split(" ")
        .mapNotNull {
            // Empty pieces from repeated spaces give null and are dropped, e.g. "Anna  Maria Lee"
            // → A, M, L, then limit 2 keeps "AM".
            it.firstOrNull()
        }
        .joinToString(
            separator = "",
            limit = 2,
            truncated = ""
        )
