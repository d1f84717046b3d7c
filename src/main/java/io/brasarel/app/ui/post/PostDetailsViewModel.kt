/*
 * Holds the story and post ids that the fragment passes in through Koin.
 */
package io.brasarel.app.ui.post

import io.brasarel.app.ui.BaseContentViewModel

class PostDetailsViewModel(
    private val storyId: Long,
    private val postId: Long
) : BaseContentViewModel()
