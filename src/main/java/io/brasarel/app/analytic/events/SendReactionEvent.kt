/*
 * Analytics event for a change of post reaction, with one signed count per reaction kind. The
 * companion maps Reaction values to lowercase keys and derives each count by comparing the new
 * reaction with the previous one.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import io.brasarel.app.analytic.core.Event
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reaction

class SendReactionEvent(
    private val postId: Long,
    private val like: Int = 0,
    private val love: Int = 0,
    private val haha: Int = 0,
    private val wow: Int = 0,
    private val sad: Int = 0,
    private val angry: Int = 0
) : Event(event = "post_reaction") {

    override fun buildParams(): Bundle = Bundle().also {

        it.apply {
            putString("item_id", postId.toString())
            putInt("reaction_like", like)
            putInt("reaction_love", love)
            putInt("reaction_haha", haha)
            putInt("reaction_wow", wow)
            putInt("reaction_sad", sad)
            putInt("reaction_angry", angry)
        }

    }

    companion object {
        /**
         * Returns -1 when the key was the previous reaction, 1 when it is the new one, and 0
         * otherwise. The old check comes first, so new = old = "like" gives -1.
         */
        fun count(key: String, new: String, old: String?): Int = when {
            key == old -> -1
            key == new && key != old -> 1
            else -> 0
        }

        /**
         * A missing old reaction becomes null, so only the new key counts 1.
         */
        fun create(postId: Long, new: Reaction, old: Reaction?): SendReactionEvent {
            val newRate = new.raw()
            val oldRate = old?.raw()
            return create(postId, newRate, oldRate)
        }

        fun Reaction.raw() = when (this) {
            Reaction.Like -> "like"
            Reaction.Love -> "love"
            Reaction.Haha -> "haha"
            Reaction.Wow -> "wow"
            Reaction.Sad -> "sad"
            Reaction.Angry -> "angry"
        }

        /**
         * Example: new "love" and old "like" give like -1, love 1 and all others 0. A string that
         * matches no key gives all zeros.
         */
        fun create(postId: Long, new: String, old: String?): SendReactionEvent {

            val like = count("like", new, old)
            val love = count("love", new, old)
            val haha = count("haha", new, old)
            val wow = count("wow", new, old)
            val sad = count("sad", new, old)
            val angry = count("angry", new, old)

            return SendReactionEvent(postId, like, love, haha, wow, sad, angry)

        }
    }

}
