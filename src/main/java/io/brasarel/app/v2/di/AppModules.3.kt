package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.repository.comments.CommentRepositoryImpl
import io.brasarel.sdk.v2.data.repository.comments.CommentsLocal
import io.brasarel.sdk.v2.data.repository.comments.CommentsRemote
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.repos.MediaRepository
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository

import org.koin.dsl.module

/**
 * Every binding is a Koin single, so one instance per type is created lazily on first request and
 * shared afterwards.
 */
val RepositoryModules = module {
    single<UserRepository> { UserRepositoryDefinition(it) }
    single<MediaApi> { MediaApiDefinition(it) }
    single<MediaRepository> { MediaRepositoryDefinition(it) }
    single<UsersRepository> { UsersRepositoryDefinition(it) }
    single<PreferencesRepository> { PreferencesRepositoryDefinition(it) }
    single<CommentsRemote> { CommentsRemoteDefinition(it) }
    // The get() argument is resolved by its parameter type, so that type must be bound in a loaded
    // module or creation fails.
    single<CommentsLocal> { CommentsLocal(
        get()
    ) }
    // Both get() calls resolve by constructor parameter type from the bound definitions.
    single<CommentRepository> { CommentRepositoryImpl(
        get(),
        get()
    ) }
}
