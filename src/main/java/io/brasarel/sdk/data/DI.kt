/*
 * Koin module that supplies one shared PostRepositoryImpl wherever PostRepository is requested.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.repo.PostRepository
import io.brasarel.sdk.data.repo.PostRepositoryImpl
import org.koin.dsl.module

val postModule =  module {
  single<PostRepository> { PostRepositoryImpl(get()) }
}
