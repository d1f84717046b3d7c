/*
 * Wraps the content repository's post search in a new paging source on each call.
 */
package io.brasarel.search.data.use_cases

import androidx.paging.PagingSource

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.search.data.PostSearchDataSource
import io.brasarel.search.domain.use_cases.SearchPosts

class SearchPostsImpl(
  private val repo: ContentRepository,
) : SearchPosts {
  override fun invoke(
    channel: Long,
    query: String,
    page: Int,
  ): PagingSource<Int, PostEntity> {
    return PostSearchDataSource(
      channel = channel,
      query = query,
      load = repo::seachPosts
    )
  }
}
