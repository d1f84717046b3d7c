/*
 * Declares the Koin modules that make up the app's dependency graph and gathers them into one list
 * for startup. Most modules hand their DSL receiver to a builder function that registers
 * definitions on it. Others declare bindings inline: the chat stack chains a Retrofit-created
 * ChatsApi into ChatsRemote and serves ChatsCache from the shared MemoryCache, with
 * ChatRepositoryImpl built on top.
 */
package io.brasarel.app.v2.di

import io.kit.iam.data.inAppMessageDataModule
import io.brasarel.abuse_reports.data.di.abuseDataModule
import io.brasarel.abuse_reports.ui.di.abuseReportUIModule
import io.brasarel.adjust.AdjustFactory
import io.brasarel.adjust.AdjustTracker
import io.brasarel.analytics.UserEventTracker
import io.brasarel.in_app_review.data.inAppReviewDataModule
import io.brasarel.profile.data.profileDataModule
import io.brasarel.promotions.data.di.promotionsDataModule
import io.brasarel.promotions.domain.di.promotionsDomainModule
import io.brasarel.sdk.data.di.chatModule
import io.brasarel.sdk.data.postModule
import io.brasarel.sdk.v2.data.api.chat.ChatsApi
import io.brasarel.sdk.v2.data.api.chat.ChatsRemote
import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.db.cache.ChatsCache
import io.brasarel.sdk.v2.data.repository.chat.ChatRepositoryImpl
import io.brasarel.sdk.v2.domain.repos.ChatRepository
import io.brasarel.search.data.di.searchModule
import io.brasarel.tooltip.data.di.tooltipsDataModule
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier for a Jackson-backed Retrofit instance; NetworkModules (AppModules.kt) binds it.
 */
internal val JacksonRetrofit = StringQualifier("retrofit_jackson")

/**
 * Each of these passes the module's receiver to a function that adds its definitions, keeping this
 * file to wiring only.
 */
val CoreModules = module { CoreModule(this) }
val DatabaseModule = module { DatabaseModuleBlock(this) }
val LocalModules = module { LocalModulesBlock(this) }

val ChatModule = module {
    // This resolves the unqualified Retrofit binding, not the one named by JacksonRetrofit.
    single<ChatsApi> {
        get<Retrofit>().create(ChatsApi::class.java)
    }

    single { ChatsRemote(get()) }

    // ChatsCache is served by the MemoryCache singleton, so MemoryCache must implement ChatsCache
    // and both types share one instance.
    single<ChatsCache> { get<MemoryCache>() }

    // Koin resolves both constructor arguments by the parameter types at creation time.
    single<ChatRepository> { ChatRepositoryImpl(get(), get()) }
}

val UseCaseModules = module { UseCaseModule(this) }
val ContentModule = module { ContentModuleBuilder(this) }

val Analytic = module {
    // createdAtStart makes Koin build the tracker when the container starts, not on first
    // injection.
    single<AdjustTracker>(createdAtStart = true) { AdjustFactory.create(androidApplication(), "", false) }
}

// Feature modules (in-app messages) report their events through the app's Analytics.
val analyticBridge = module {
    single<UserEventTracker> { TrackingBridge() }
}

/**
 * The list order is the order the modules are handed to Koin, with inAppReviewDataModule appended
 * last by list concatenation.
 */
val Modules = listOf(
    DatabaseModule,
    NetworkModules,
    LocalModules,
    RepositoryModules,
    UseCaseModules,
    ViewModels,
    ChatModule,
    authModule,
    CoreModules,
    Content,
    User,
    ContentModule,
    searchModule,
    User,
    ContentModule,
    tooltipsDataModule,
    chatModule,
    tooltipsDataModule,
    promotionsDataModule,
    promotionsDomainModule,
    module { ModulesBlock(this) },
    configModule,
    User,
    ContentModule,
    postModule,
    abuseDataModule,
    abuseReportUIModule,
    inAppMessageDataModule,
    Analytic,
    analyticBridge,
    profileDataModule,
) + listOf(inAppReviewDataModule)
