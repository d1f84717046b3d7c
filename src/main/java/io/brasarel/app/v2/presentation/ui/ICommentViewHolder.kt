/*
 * Lets view holders show a formatted comment count in an optional TextView and toggle its
 * visibility; a null view skips both calls.
 */
package io.brasarel.app.v2.presentation.ui

import android.widget.TextView
import io.brasarel.app.R
import io.brasarel.app.utils.visible

interface ICommentViewHolder {
    abstract val tvComents: TextView?

    fun bindComments(show: Boolean, count: Int) {
        tvComents?.setText(tvComents?.resources?.getString(R.string.comments_count, count))
        tvComents?.visible(show)
    }
}
