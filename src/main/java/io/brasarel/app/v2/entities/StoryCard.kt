/*
 * Wraps a story as a card, the same way PostCard wraps a post.
 */
package io.brasarel.app.v2.entities

data class StoryCard(
    val story: Story
) : Card()
