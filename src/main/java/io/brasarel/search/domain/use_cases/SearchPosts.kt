/*
 * Callable contract that yields a paging source of posts matching a channel and query.
 */
package io.brasarel.search.domain.use_cases

import androidx.paging.PagingSource

import io.brasarel.sdk.data.db.dto.PostEntity

interface SearchPosts {
  operator fun invoke( channel: Long, query: String, page: Int ): PagingSource<Int, PostEntity>
}
