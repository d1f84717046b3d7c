/*
 * Registers a Koin factory, so each SearchPosts request gets a new SearchPostsImpl wired to
 * ContentRepository.
 */
package io.brasarel.search.data.di

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.search.data.use_cases.SearchPostsImpl
import io.brasarel.search.domain.use_cases.SearchPosts

import org.koin.dsl.module

val searchModule = module {
  factory<SearchPosts> {
    SearchPostsImpl(get<ContentRepository>())
  }
}
