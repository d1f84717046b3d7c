/*
 * Supplies a CommentsCache by looking up the unqualified v2 AppDatabase in the Koin scope, so the
 * database type must implement CommentsCache and have its own binding.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.cache.CommentsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentsCacheFactory: (Scope, ParametersHolder) -> CommentsCache {
    // The database instance itself serves as the cache.
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): CommentsCache = scope.get(AppDatabase::class, null, null)
}
