/*
 * Pages search results for one channel and query by offset, asking the injected loader for 20
 * posts starting at the current key; any exception becomes an error page.
 */
package io.brasarel.search.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import io.brasarel.sdk.data.db.dto.PostEntity

class PostSearchDataSource(
  private val channel: Long,
  private val query: String,
  private val load: suspend (Long, String, Int, Int) -> List<PostEntity>
) : PagingSource<Int, PostEntity>() {
  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostEntity> {
    return try {
      if (query.isBlank()) return LoadResult.Page(emptyList(), null, null)

      val paging = params.key ?: 0

      val result = load.invoke(channel, query, 20, paging)

      // Key 0 with 20 results gives next key 20, and an empty batch ends paging.
      val nextKey = if (result.isEmpty()) {
        null
      } else {
        paging + result.size
      }

      LoadResult.Page(
        data = result,
        prevKey = null,
        nextKey = nextKey
      )
    } catch (ex: Exception) {
      LoadResult.Error(ex)
    }
  }

  /**
   * A refresh always restarts from offset 0.
   */
  override fun getRefreshKey(state: PagingState<Int, PostEntity>): Int? = 0
}
