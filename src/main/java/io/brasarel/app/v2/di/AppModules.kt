/*
 * Declares Koin dependency modules that build the app's object graph, from the shared OkHttpClient
 * and Retrofit instances through API services and repositories to use cases and view models.
 * Content wires content data sources and use cases from provider definitions. NetworkModules turns
 * one unqualified Retrofit into service interfaces and adds a named Jackson-based Retrofit.
 * RepositoryModules binds repository interfaces to their implementations, and User wires user use
 * cases and view models. Koin resolves every get() lazily on first request, so the modules can be
 * loaded in any order, but all of them must be loaded together.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileViewModel
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.comments.CommentsService
import io.brasarel.sdk.v2.data.repository.comments.CommentRepositoryImpl
import io.brasarel.sdk.v2.data.repository.comments.CommentsLocal
import io.brasarel.sdk.v2.data.repository.comments.CommentsRemote
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.data.repository.media.MediaRepositoryImpl
import io.brasarel.sdk.v2.data.repository.preferences.PreferencesRepositoryImpl
import io.brasarel.sdk.v2.data.repository.user.UserRepositoryImpl
import io.brasarel.sdk.v2.data.repository.users.UsersRepositoryImpl
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.repos.MediaRepository
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.domain.usecases.user.UpdateUserProfile
import io.brasarel.sdk.v2.domain.usecases.users.UsersList

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Repositories and data sources are single, so every use case shares one cache and one remote,
 * while each use case is a factory and is built new on every injection.
 */
val Content = module {

  // Data sources
  single(definition = ContentServiceDefinition)
  single(definition = ChatApiProvider)
  single(definition = ContentRemoteProvider)
  // Singles are built on first request and then reused, so these providers run at most once per
  // Koin start.
  single(definition = ContentLocalProvider)

  // Repositories
  single(definition = ContentRepositoryProvider)

  // UseCases - Sync
  factory(definition = ContentSyncFactory)

  // UseCases - Feed
  factory(definition = GetFeedTopNewsFactory)
  factory(definition = GetFeedMoreNewsDefinition)
  factory(definition = LoadCachedStoriesUseCaseFactory)
  factory(definition = GetChannelsFactory)
  factory(definition = SaveActiveChannelFactory)

  // UseCases - Channel
  factory(definition = GetChannelUseCaseFactory)

  // UseCases - Pinned
  factory(definition = GetCachedPinnedStoryFactory)
  factory(definition = LoadMorePinnedStoryFactory)

  // UseCases - Notes
  factory(definition = GetCachedNotesFactory)
  factory(definition = LoadMoreNotesFactory)

  // UseCases - Story Detail
  factory(definition = LoadStoryWithItemsFactory)
  factory(definition = LoadStoryItemsFactory)

  // UseCases - Forward
  factory(definition = GetForwardTargetsFactory)

}

/**
 * Bodies of ContentModuleBuilder's bindings. Both API interfaces get their own Retrofit instance
 * but take the same OkHttpClient from the graph, so they share its connection pool and
 * interceptors.
 */
// Binding to the ContentApi type means callers must ask for ContentApi, not the Retrofit-created
// class.
internal val ContentApiFactory: Definition<ContentApi> = {
    val client = get<OkHttpClient>()
    Retrofit.Builder()
      .baseUrl(Brasarel.configuration.api_host + "\\api\\v3\\")
      .client(client)
      .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper))
      .build()
      .create(ContentApi::class.java)
}
/**
 * The Retrofit built here is never registered in the graph, so it can only be reached through the
 * PostSearchApi it creates.
 */
internal val PostSearchApiFactory: Definition<PostSearchApi> = {
    val client = get<OkHttpClient>()
    Retrofit.Builder()
      .baseUrl(Brasarel.configuration.api_host + "\\api\\v3\\")
      .client(client)
      .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper))
      .build()
      .create(PostSearchApi::class.java)
}
/**
 * androidApplication() only resolves when Koin was started with an Android context; otherwise
 * resolving this binding throws.
 */
internal val ContentAppDatabaseFactory: Definition<AppDatabase> = { AppDatabase.create(androidApplication()) }
/**
 * This resolves PostSearchApi from the graph, so PostSearchApiFactory must be registered in a
 * loaded module, or creating the remote fails.
 */
internal val PostSearchRemoteFactory: Definition<PostSearchRemote> = { PostSearchRemote(get<PostSearchApi>()) }

/**
 * OkHttpClient is a single, so every get<OkHttpClient>() in this file, including those in
 * ContentApiFactory and PostSearchApiFactory, receives the same client.
 */
val NetworkModules = module {
    single(definition = OkHttpClientDefinition)
    single(definition = RetrofitDefinition)

    single(definition = UserApiDefinition)

    single(definition = UserServiceDefinition)
    // These services come from the unqualified Retrofit bound by RetrofitDefinition, so they share
    // its base URL and converters.
    single<MediaService> { get<Retrofit>().create(MediaService::class.java) }
    single<CommentsService> { get<Retrofit>().create(CommentsService::class.java) }
    // This is the v2 ContentApi, a different type from the imported one, so it is written with its
    // full name, and its binding type is inferred from create.
    single { get<Retrofit>().create(io.brasarel.sdk.v2.data.api.content.ContentApi::class.java) }

    // Jackson retrofit
    single(JacksonRetrofit) {
        // Consumers must request this Retrofit with the JacksonRetrofit qualifier, because a plain
        // get<Retrofit>() resolves RetrofitDefinition instead.
        ApiFactory.retrofit(Brasarel.configuration.api_host, get())
    }
}

val RepositoryModules =
    module {
        // Each get() takes its type from the matching constructor parameter, so all four
        // dependencies must be bound, or the first injection throws.
        single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get()) }

        single<MediaApi> { MediaApi(get(), androidApplication()) }

        single<MediaRepository> { MediaRepositoryImpl(get()) }

        single<UsersRepository> { UsersRepositoryImpl(get(), get()) }

        single<PreferencesRepository> { PreferencesRepositoryImpl(androidApplication()) }

        single<CommentsRemote>(definition = CommentsRemoteDefinition)
        single<CommentsLocal> { CommentsLocal(
            get()
        ) }
        single<CommentRepository> { CommentRepositoryImpl(
            get(),
            get()
        ) }
    }

val User = module {
    factory(definition = GetMeFactory)
    factory(definition = GetMeAsyncFactory)
    factory(definition = GetMeBlockingFactory)
    factory(definition = GetUserByIdFactory)
    // The user id is passed as the first injection parameter.
    viewModel(definition = UserProfileViewModelFactory)
    // The explicit UserRepository type resolves the UserRepositoryImpl single above, so profile
    // updates share that repository instance.
    factory { UpdateUserProfile(get<UserRepository>()) }
    // The viewModel bindings are kept in the owner's ViewModelStore, so one owner gets the same
    // instance back across configuration changes.
    viewModel { ProfileEditViewModel() }
    viewModel { ProfileViewModel(androidApplication()) }
    // Users list + UsersViewModel.
    factory { UsersList(get<UsersRepository>()) }
    viewModel(definition = UsersViewModelFactory)
}
