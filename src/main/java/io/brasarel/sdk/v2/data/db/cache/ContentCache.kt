/*
 * Declares reading StoryData by id or by uid, and saving story lists with a clear flag.
 */
package io.brasarel.sdk.v2.data.db.cache

import io.brasarel.sdk.v2.data.entities.StoryData

interface ContentCache {

    fun getStory(id: Long): StoryData?

    fun getStories(uid: Long): List<StoryData>

    fun saveStories(stories: List<StoryData>, clear: Boolean)

}
