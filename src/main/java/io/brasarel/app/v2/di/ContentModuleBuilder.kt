/*
 * Registers the content feature's singletons on a given Koin module: the content and post search
 * APIs, the older AppDatabase, the search remote, and a ContentRepository assembled from three of
 * them.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import org.koin.core.module.Module

internal object ContentModuleBuilder: (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ContentApi>(definition = ContentApiFactory)
        module.single<PostSearchApi>(definition = PostSearchApiFactory)
        // This AppDatabase is the io.brasarel.sdk.data.db type, distinct from the v2 AppDatabase, so
        // it is a separate binding.
        module.single<AppDatabase>(definition = ContentAppDatabaseFactory)
        module.single<PostSearchRemote>(definition = PostSearchRemoteFactory)
        // Single definitions are created on first request, so declaration order here does not
        // matter. Each get passes no qualifier, so only one unqualified binding per type may
        // exist.
        module.single<ContentRepository> {
            ContentRepository(this.get(ContentApi::class, null, null), this.get(AppDatabase::class, null, null), this.get(PostSearchRemote::class, null, null))
        }
    }
}
