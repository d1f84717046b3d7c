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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Registers core bindings into the given Koin module, all in the root scope with no qualifier.
 * Each binding's lookup key is built from its type, so registering a second binding for the same
 * type reuses the key.
 */
internal object CoreModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val dispatcher = GetPreferencesDefinition
        // Factory kind: every lookup runs GetPreferencesDefinition again and returns a new
        // GetPreferences.
        val instance = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPreferences::class, null, dispatcher, Kind.Factory, emptyList())
        // The index key pairs the primary type with a null qualifier and the root scope; get()
        // must ask for that same type and qualifier to find this binding.
        val mappedType = indexKey(instance.primaryType, null, ScopeRegistry.rootScopeQualifier)
        FactoryInstanceFactory(instance).also {
            module.saveMapping(mappedType, it)
        }.also {
            // This pair is built and dropped; only the saveMapping call above changes the module.
            module to it
        }
        
        val dispatcher1 = AppDatabaseDefinition
        // Singleton kind: one AppDatabase is created on first lookup and then reused by every
        // caller.
        val instance1 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AppDatabase::class, null, dispatcher1, Kind.Singleton, emptyList())
        val mappedType1 = indexKey(instance1.primaryType, null, ScopeRegistry.rootScopeQualifier)
        SingleInstanceFactory(instance1).also {
            module.saveMapping(mappedType1, it)
        }.also {
            module to it
        }.run {
            // Singletons join eagerInstances only when the whole module asks for creation at
            // start; otherwise they stay lazy until first requested.
            if (module.createdAtStart) {
                module.eagerInstances.add(this)
            }
        }
        
        val dispatcher2 = UserCacheDefinition
        val instance2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UserCache::class, null, dispatcher2, Kind.Singleton, emptyList())
        val mappedType2 = indexKey(instance2.primaryType, null, ScopeRegistry.rootScopeQualifier)
        SingleInstanceFactory(instance2).also {
            module.saveMapping(mappedType2, it)
        }.also {
            module to it
        }.run {
            if (module.createdAtStart) {
                module.eagerInstances.add(this)
            }
        }
        
        val dispatcher3 = UsersCacheDefinition
        val instance3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UsersCache::class, null, dispatcher3, Kind.Singleton, emptyList())
        val mappedType3 = indexKey(instance3.primaryType, null, ScopeRegistry.rootScopeQualifier)
        SingleInstanceFactory(instance3).also {
            module.saveMapping(mappedType3, it)
        }.also {
            module to it
        }.run {
            if (module.createdAtStart) {
                module.eagerInstances.add(this)
            }
        }
        
        val dispatcher4 = CommentsCacheDefinition
        val instance4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, CommentsCache::class, null, dispatcher4, Kind.Singleton, emptyList())
        val mappedType4 = indexKey(instance4.primaryType, null, ScopeRegistry.rootScopeQualifier)
        SingleInstanceFactory(instance4).also {
            module.saveMapping(mappedType4, it)
        }.also {
            module to it
        }.run {
            if (module.createdAtStart) {
                module.eagerInstances.add(this)
            }
        }
        
        val dispatcher5 = SettingsDBDefinition
        // SettingsDB is a shared singleton; the user-state definitions each resolve this one
        // instance from the scope.
        val instance5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsDB::class, null, dispatcher5, Kind.Singleton, emptyList())
        val mappedType5 = indexKey(instance5.primaryType, null, ScopeRegistry.rootScopeQualifier)
        SingleInstanceFactory(instance5).also {
            module.saveMapping(mappedType5, it)
        }.also {
            module to it
        }.run {
            if (module.createdAtStart) {
                module.eagerInstances.add(this)
            }
        }
        
        val dispatcher6 = FirebaseRepositoryDefinition
        val instance6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseRepository::class, null, dispatcher6, Kind.Singleton, emptyList())
        val mappedType6 = indexKey(instance6.primaryType, null, ScopeRegistry.rootScopeQualifier)
        SingleInstanceFactory(instance6).also {
            module.saveMapping(mappedType6, it)
        }.also {
            module to it
        }.run {
            if (module.createdAtStart) {
                module.eagerInstances.add(this)
            }
        }
        
        val dispatcher7 = GetFcmIdDefinition
        // The FCM use cases and Logout are factories, so callers get a new object on each lookup
        // and none of them carries state between uses.
        val instance7 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetFcmId::class, null, dispatcher7, Kind.Factory, emptyList())
        val mappedType7 = indexKey(instance7.primaryType, null, ScopeRegistry.rootScopeQualifier)
        FactoryInstanceFactory(instance7).also {
            module.saveMapping(mappedType7, it)
        }.also {
            module to it
        }
        
        val dispatcher8 = GetFcmTokenDefinition
        val instance8 = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetFcmToken::class, null, dispatcher8, Kind.Factory, emptyList())
        val mappedType8 = indexKey(instance8.primaryType, null, ScopeRegistry.rootScopeQualifier)
        FactoryInstanceFactory(instance8).also {
            module.saveMapping(mappedType8, it)
        }.also {
            module to it
        }
        
        val dispatcher9 = UpdateFcmTokenDefinition
        val instance9 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateFcmToken::class, null, dispatcher9, Kind.Factory, emptyList())
        val mappedType9 = indexKey(instance9.primaryType, null, ScopeRegistry.rootScopeQualifier)
        FactoryInstanceFactory(instance9).also {
            module.saveMapping(mappedType9, it)
        }.also {
            module to it
        }
        
        val dispatcher10 = LogoutDefinition
        val instance10 = BeanDefinition(ScopeRegistry.rootScopeQualifier, Logout::class, null, dispatcher10, Kind.Factory, emptyList())
        val mappedType10 = indexKey(instance10.primaryType, null, ScopeRegistry.rootScopeQualifier)
        FactoryInstanceFactory(instance10).also {
            module.saveMapping(mappedType10, it)
        }.also {
            module to it
        }
        
        // PrefsManager is always created eagerly at start
        val dispatcher11 = PrefsManagerDefinition
        val instance11 = BeanDefinition(ScopeRegistry.rootScopeQualifier, PrefsManager::class, null, dispatcher11, Kind.Singleton, emptyList())
        val mappedType11 = indexKey(instance11.primaryType, null, ScopeRegistry.rootScopeQualifier)
        SingleInstanceFactory(instance11).also {
            module.saveMapping(mappedType11, it)
        }.also {
            module to it
        }.run {
            // Unlike the other singletons, this add has no createdAtStart check, so PrefsManager
            // is created when the module starts whatever that flag says.
            module.eagerInstances.add(this)
        }
        
    }
}
