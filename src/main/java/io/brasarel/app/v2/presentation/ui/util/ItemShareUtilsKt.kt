/*
 * Decides, per item kind, whether share and forward actions are offered, and builds a click
 * handler that shows a popup of only the enabled ones. Sharing depends on the SHARING_IMAGES build
 * flag and forwarding on Brasarel.isChatEnabled(). Parallel rule sets cover the Post model and the
 * SDK TItem model.
 */
@file:JvmName("ItemShareUtilsKt")

package io.brasarel.app.v2.presentation.ui.util

import android.view.View

import androidx.fragment.app.FragmentActivity

import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.utils.ShareUtil
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetDialog
import io.brasarel.app.v2.presentation.ui.share.showShareOptionsPopup
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.model.TArticleItem
import io.brasarel.sdk.model.TAudioItem
import io.brasarel.sdk.model.TImageItem
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.model.TSocialItem
import io.brasarel.sdk.model.TTextItem
import io.brasarel.sdk.model.TVideoItem

import kotlin.NoWhenBranchMatchedException
import kotlin.Triple

@Deprecated("")
fun shareOptionsDialog(activity: FragmentActivity, item: TItem): (View) -> Unit {
    // The list is rebuilt on each click, so the flags and chat state are read at click time, not
    // when the handler is created.
    return {
        val list = arrayListOf<Triple<Int, Int, () -> Unit>>()
        if (item.isSharingEnabled)
            list.add(Triple(R.drawable.ic_share_black, R.string.share, {
                ShareUtil.share(activity, item)
            }))
        if (item.isForwardingEnabled)
            list.add(Triple(R.drawable.ic_share_black, R.string.forward, {
                ForwardSheetDialog.show(activity.supportFragmentManager, item.cardId)
            }))
        // With neither action enabled, the popup receives an empty list.
        showShareOptionsPopup(it, list)
    }
}

@Deprecated("")
val Post.isForwardingEnabled
    get() = when (content) {
        is Content.Text -> Brasarel.isChatEnabled()
        is Content.Article -> Brasarel.isChatEnabled()
        is Content.Gallery -> when (content.type) {
            Content.Gallery.Type.Image -> Brasarel.isChatEnabled()
            Content.Gallery.Type.Video -> Brasarel.isChatEnabled()
            // Audio and multi-item galleries are never forwarded from a Post.
            Content.Gallery.Type.Audio -> false
            Content.Gallery.Type.Gallery -> false
        }
        is Content.Social -> Brasarel.isChatEnabled()
    }

@Deprecated("")
val Post.isSharingEnabled
    get() = when (content) {
        is Content.Text -> false
        is Content.Article -> BuildConfig.SHARING_IMAGES
        is Content.Gallery -> when (content.type) {
            Content.Gallery.Type.Image -> BuildConfig.SHARING_IMAGES
            // Among gallery types, only single images can be shared.
            Content.Gallery.Type.Video -> false
            Content.Gallery.Type.Audio -> false
            Content.Gallery.Type.Gallery -> false
        }
        is Content.Social -> BuildConfig.SHARING_IMAGES
    }

/**
 * For images, a null gallery counts as one item: a gallery of 3 gives false, while a gallery of 1
 * follows the chat flag. Kinds other than the six listed throw.
 */
@Deprecated("")
val TItem.isForwardingEnabled
    get() = when (this) {
        is TArticleItem -> Brasarel.isChatEnabled()
        is TAudioItem -> false
        is TImageItem -> if ((gallery?.size ?: 1) == 1) Brasarel.isChatEnabled() else false
        is TSocialItem -> Brasarel.isChatEnabled()
        is TTextItem -> Brasarel.isChatEnabled()
        is TVideoItem -> Brasarel.isChatEnabled()
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Text, audio and video items are never shared, though text and video can still be forwarded.
 */
@Deprecated("")
val TItem.isSharingEnabled
    get() = when (this) {
        is TArticleItem -> BuildConfig.SHARING_IMAGES
        is TAudioItem -> false
        is TImageItem -> if ((gallery?.size ?: 1) == 1) BuildConfig.SHARING_IMAGES else false
        is TSocialItem -> BuildConfig.SHARING_IMAGES
        is TTextItem -> false
        is TVideoItem -> false
        else -> throw NoWhenBranchMatchedException()
    }
