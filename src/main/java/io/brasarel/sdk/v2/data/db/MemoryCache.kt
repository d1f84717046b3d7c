/*
 * In-process cache for stories and chats, which combines two implementations through Kotlin
 * interface delegation, so MemoryCache itself holds no logic. Stories are grouped by channel id in
 * a concurrent outer map of plain inner maps keyed by story id. Chats sit in one flat concurrent
 * map keyed by chat id. Nothing persists across process restarts.
 */
package io.brasarel.sdk.v2.data.db

import io.brasarel.sdk.v2.data.db.cache.ChatsCache
import io.brasarel.sdk.v2.data.db.cache.ContentCache
import io.brasarel.sdk.v2.data.entities.ChatData
import io.brasarel.sdk.v2.data.entities.StoryData

import java.util.concurrent.ConcurrentHashMap

class MemoryCache : ContentCache by ContentCacheImpl(),
        ChatsCache by ChatCacheImpl() {

    class ContentCacheImpl : ContentCache {
        private val stories: ConcurrentHashMap<Long, HashMap<Long, StoryData>> = ConcurrentHashMap()

        override fun getStories(channelId: Long): List<StoryData> {
            // An unknown channel gives an empty list; otherwise stories come back ordered by
            // position, so positions 3, 1, 2 return as 1, 2, 3.
            return stories[channelId]?.values?.toList()?.sortedBy { it.position }?: emptyList()
        }

        override fun getStory(id: Long): StoryData? {
            // Scans every channel because stories are keyed by channel first, and returns the
            // first match.
            for ((_, stories) in stories) {
                stories[id]?.also { return it }
            }
            return null
        }

        override fun saveStories(stories: List<StoryData>, replace: Boolean) {
            // Each channel present in the input is emptied before insertion, so a save replaces
            // that channel's whole story set, while channels absent from the input keep their
            // stories.
            val channels = stories.map { it.channelId }.distinct()
            channels.forEach {
                this.stories[it]?.clear()
            }

            stories.forEach {
                this.stories.getOrPut(it.channelId, { hashMapOf() })[it.id] = it
            }
        }


    }

    private class ChatCacheImpl : ChatsCache {
        private val chats: ConcurrentHashMap<Long, ChatData> = ConcurrentHashMap()

        override fun getChat(id: Long): ChatData? {
            return chats[id]
        }

        override fun saveChats(chats: List<ChatData>) {
            chats.forEach {
                this.chats[it.id] = it
            }

        }

        override fun saveChat(chat: ChatData) {
            chats[chat.id] = chat

        }


    }
}
