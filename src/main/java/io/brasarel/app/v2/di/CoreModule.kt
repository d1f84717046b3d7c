/*
 * Fills a Koin module with core bindings when invoked with it. The database, caches, SettingsDB
 * and FirebaseRepository are registered as singletons, the FCM and logout use cases as factories,
 * and PrefsManager as an eager singleton. Each instance is built by its own definition object.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.settings.GetPreferences
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.cache.CommentsCache
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.Logout
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmToken
import io.brasarel.sdk.v2.domain.usecases.user.UpdateFcmToken
import org.koin.core.module.Module

internal object CoreModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Factory kind: every lookup runs GetPreferencesFactory again and returns a new
        // GetPreferences.
        module.factory<GetPreferences>(definition = GetPreferencesFactory)

        // Single kind: the first lookup builds the instance and later lookups in the same Koin
        // container reuse it, so all consumers share one of each.
        module.single<AppDatabase>(definition = AppDatabaseFactory)
        module.single<UserCache>(definition = UserCacheFactory)
        module.single<UsersCache>(definition = UsersCacheFactory)
        module.single<CommentsCache>(definition = CommentsCacheFactory)
        module.single<SettingsDB>(definition = SettingsDbFactory)
        module.single<FirebaseRepository>(definition = FirebaseRepositoryFactory)

        // Registration order is free because Koin resolves dependencies only when an instance is
        // requested; a factory can rely on a singleton declared below it.
        module.factory<GetFcmId>(definition = GetFcmIdFactory)
        module.factory<GetFcmToken>(definition = GetFcmTokenFactory)
        module.factory<UpdateFcmToken>(definition = UpdateFcmTokenFactory)
        module.factory<Logout>(definition = LogoutFactory)

        // PrefsManager is always created eagerly at start
        module.single<PrefsManager>(createdAtStart = true, definition = PrefsManagerFactory)
    }
}
