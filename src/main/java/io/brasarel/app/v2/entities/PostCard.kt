/*
 * Pairs a post with its display options as one card.
 */
package io.brasarel.app.v2.entities

import io.brasarel.app.v2.entities.posts.Post

data class PostCard(
    val post: Post,
    val options: Options
) : Card() {
    /**
     * Starts at 0, and only code inside this class can change it.
     */
    var commentsCount: Int = 0
        private set

    data class Options(
        var showStory: Boolean = false,
        var shareEnabled: Boolean = false,
        var forwardEnable: Boolean = false,
        var isDemo: Boolean = true
    )
}
