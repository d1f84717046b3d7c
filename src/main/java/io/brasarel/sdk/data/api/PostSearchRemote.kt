/*
 * Runs a post search through PostSearchApi and turns each hit into a post row paired with its
 * reactions row.
 */
package io.brasarel.sdk.data.api

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.MapperUtil

class PostSearchRemote(
        private val api: PostSearchApi
) {

    suspend fun search(chatId: Long, term: String, limit: Int, offset: Int): List<Pair<PostTable, ReactionsTable>> {
        // mapNotNull drops hits for which the mapper returns null, so the list may be shorter than
        // limit.
        return api.search(chatId, term, limit, offset).data.mapNotNull { MapperUtil.Posts.map(it) }

    }

}
