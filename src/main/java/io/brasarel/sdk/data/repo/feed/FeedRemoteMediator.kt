/*
 * Fetches one channel's feed from the content API page by page and caches it in the database for a
 * Room-backed paging source. Each load picks an offset, fetches that page, maps it into post and
 * reaction pairs, and saves them with the next offset in one transaction. The stored load key is
 * the only state carried between appends.
 */
package io.brasarel.sdk.data.repo.feed

import android.util.Log

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.FeedLoadKeys
import io.brasarel.sdk.data.repo.MapperUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class FeedRemoteMediator(
    val channel: Long,
    val api: ContentApi,
    val db: AppDatabase
) : RemoteMediator<Int, PostEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PostEntity>
    ): MediatorResult {
        try {
            // REFRESH sends a null offset, treated as 0 below; PREPEND ends at once because the
            // feed only grows at its end; APPEND resumes from the stored key, or 0 if none exists.
            val offset = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val loadKey = db.feedDao().getLoadKey()
                    loadKey?.offset?:0
                }
            }
            val loadSize = state.config.pageSize
            val response = api.loadFeed(channel, offset, loadSize )
            val total = response.count
            val posts = response.data.mapNotNull { MapperUtil.Posts.map(it) }
            // The next offset moves by page size, not by posts returned: offset 20 with page size
            // 20 stores 40.
            val loadKey = FeedLoadKeys(offset = (offset?:0) + state.config.pageSize)

            Log.d(TAG, "load: ${response.data.size} of $total posts, offset:$offset")

            db.withTransaction {
                withContext(Dispatchers.IO) {

                     // Clearing in the same transaction keeps old and new pages from mixing.
                     if (loadType == LoadType.REFRESH) {
                         db.feedDao().clear()                      }

                    // Positions are absolute, so offset 20 numbers posts 20, 21 and onward.
                    posts.forEachIndexed { index, it ->
                        it.first.position = index + (offset ?: 0)
                    }
                    db.feedDao().savePosts(posts.map { it.first })
                    db.feedDao().saveReactions(posts.map { it.second })
                    db.feedDao().saveLoadKey(loadKey)
                }
            }
            // With total 45 and page size 20, keys become 20, 40, 60; only 60 is not below 45,
            // ending pagination.
            return MediatorResult.Success(endOfPaginationReached = !(loadKey.offset < total))

        } catch (e: Exception) {
            // On failure nothing from this load is kept, because the exception comes either before
            // any write or from within the transaction.
            Log.e(TAG, "load: error", e)
            return MediatorResult.Error(e)
        }
    }

    companion object {
        private const val TAG = "FeedRemoteMediator"
    }

}
