package io.brasarel.app.v2.di

import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.comments.CommentsService
import io.brasarel.sdk.v2.data.api.content.ContentApi
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import io.brasarel.sdk.v2.data.repository.comments.CommentsRemote
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.data.repository.media.MediaRepositoryImpl
import io.brasarel.sdk.v2.data.repository.preferences.PreferencesRepositoryImpl
import io.brasarel.sdk.v2.data.repository.user.UserRepositoryImpl
import io.brasarel.sdk.v2.data.repository.users.UsersRepositoryImpl
import io.brasarel.sdk.v2.domain.repos.MediaRepository
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each single is built once, on first request, so declaration order here does not matter;
 * dependencies resolve when first requested.
 */
val NetworkModules = module {
    single<OkHttpClient> { okHttpClient(this) }
    single<Retrofit> { retrofit(this) }

    single<UserApi> { userApi(this) }

    single<UserService> { userService(this) }
    single<MediaService> { get<Retrofit>().create(MediaService::class.java) }
    single<CommentsService> { get<Retrofit>().create(CommentsService::class.java) }
    // With no explicit type, this is bound only as ContentApi.
    single { get<Retrofit>().create(ContentApi::class.java) }

    // Jackson retrofit
    single(JacksonRetrofit) {
        // The qualifier keeps this Retrofit apart from the unqualified one above; without it the
        // two would share one definition key. get() resolves the shared OkHttpClient.
        ApiFactory.retrofit("https://backend.example", get())
    }
}

val RepositoryModules =
    module {
        // Each get() resolves by constructor parameter type, so each needs exactly one unqualified
        // definition.
        single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get()) }

        // androidApplication() fails unless Koin was started with an Android context.
        single<MediaApi> { MediaApi(get(), androidApplication()) }

        single<MediaRepository> { MediaRepositoryImpl(get()) }

        single<UsersRepository> { UsersRepositoryImpl(get(), get()) }

        single<PreferencesRepository> { PreferencesRepositoryImpl(androidApplication()) }

        single<CommentsRemote> { CommentsRemote(get()) }
    }
