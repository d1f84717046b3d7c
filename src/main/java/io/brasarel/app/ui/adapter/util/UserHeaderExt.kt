/*
 * Binds a post's author avatar, name, "posted in" story line, date and visibility onto an included
 * user header layout.
 */
package io.brasarel.app.ui.adapter.util

import android.view.View
import com.bumptech.glide.request.RequestOptions
import io.kit.base.glide.textImage
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.PostTable

fun IncludeUserHeaderBinding.bind(post: PostTable) {
    cardAuthorAvatar.loadImage {
        url = post.author?.image
        thumb = post.author?.name?.let { textImage(it) }
        options = RequestOptions().circleCrop()
    }
    cardAuthorName.text = post.author?.name
    cardAuthorPostedIn.text = run {
        spanned(root.context) {
            // The label resource is formatted with an empty string argument, and the story name
            // follows it in the teaser colour.
            appendRes(R.string.label_posted_in_header, "")
            appendText(post.story.name) {
                colorRes(R.color.brasarel_teaser)
            }
        }
    }
    cardAuthorPostedTime.text = DateFormatter.formatCardDate(root.context, post.updatedAt)
    // The header is hidden through the post's showAuthor option, yet all its fields are still
    // filled above.
    root.visibility = if (post.options.showAuthor) View.VISIBLE else View.GONE
}
