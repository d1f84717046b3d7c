/*
 * Process-wide in-memory caches keyed by Long ids for items, Member and TMember values and channel
 * roles, plus a channel list. The preferences are looked up through Brasarel.database on each use,
 * not held.
 */
package io.brasarel.sdk.db

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.types.Role
import io.brasarel.sdk.model.Member
import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.model.members.TMember

object TStorage {

    /**
     * Read on each access, so it follows whatever Brasarel.database currently holds.
     */
    private val db: UserPreferences get() = Brasarel.database.userPref()

    val itemCache = Cache<Long, TItem>()
    val userCache = Cache<Long, Member>()
    val membersCache = Cache<Long, TMember>()
    private val ChannelsRoles = Cache<Long, Role>()

    var channels: List<TChannel> = emptyList()

    /**
     * Leaves channels untouched, so the channel list outlives a drop.
     */
    fun drop() {
        itemCache.clear()
        userCache.clear()
        membersCache.clear()
        ChannelsRoles.clear()
    }

    /** Posts cache **/

    fun savePost(post: TItem) {
        // A later post with the same cardId replaces the earlier one, and findPostById looks posts
        // up by that same cardId.
        itemCache.set(post.cardId, post)
    }

    fun savePosts(posts: List<TItem>) {
        posts.forEach { savePost(it) }
    }

    fun findPostById(id: Long): TItem? {
        return itemCache.get(id)

    }
}
