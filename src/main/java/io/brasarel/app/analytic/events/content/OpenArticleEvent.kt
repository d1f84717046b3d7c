/*
 * Builds the parameter Bundle for the click_open_article analytics event when an article is
 * opened, from any of three post models. Each constructor passes that name to Event and writes the
 * same six string keys into one Bundle, which buildParams returns. Titles and URLs go through
 * trimTo(99). The two newer constructors cast the post's content to the article variant and take
 * channel_id from Brasarel.activeChannel instead of from the post.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.model.TArticleItem

class OpenArticleEvent : Event {

    /**
     * Initialized before any constructor body runs, so every constructor can write into it;
     * buildParams returns this same instance, not a copy.
     */
    private val properties = bundleOf()

    @Deprecated("")
    constructor(post: TArticleItem) : super("click_open_article") {
        properties.putString("item_type", "article")
        properties.putString("item_id", post.cardId.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", post.channelId.toString())
        properties.putString("item_title", post.title.trimTo(99))
        properties.putString("item_url", post.url.trimTo(99))
    }

    override fun buildParams(): Bundle? = properties

    @Deprecated("")
    constructor(post: Post) : super("click_open_article") {
        // The cast throws ClassCastException when the post's content is not an article, so only
        // article posts may be passed here.
        val content = post.content as Content.Article
        properties.putString("item_type", "article")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.storyId.toString())
        properties.putString("channel_id", Brasarel.activeChannel.toString())
        properties.putString("item_title", content.title.trimTo(99))
        properties.putString("item_url", content.url.trimTo(99))
    }

    constructor(post: PostTable) : super("click_open_article") {
        // Same precondition as the Post constructor: non-article PostTable content makes this cast
        // throw.
        val content = post.content as PostTableContent.Article
        properties.putString("item_type", "article")
        properties.putString("item_id", post.id.toString())
        properties.putString("story_id", post.story.id.toString())
        properties.putString("channel_id", Brasarel.activeChannel.toString())
        properties.putString("item_title", content.title.trimTo(99))
        properties.putString("item_url", content.url.trimTo(99))
    }
}
