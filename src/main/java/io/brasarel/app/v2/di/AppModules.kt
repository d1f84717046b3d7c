package io.brasarel.app.v2.di

import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.api.content.ContentService
import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.GetForwardTargets
import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel
import io.brasarel.sdk.v2.domain.usecases.content.ContentSync
import io.brasarel.sdk.v2.domain.usecases.content.GetCachedNotes
import io.brasarel.sdk.v2.domain.usecases.content.GetCachedPinnedStory
import io.brasarel.sdk.v2.domain.usecases.content.GetChannelUseCase
import io.brasarel.sdk.v2.domain.usecases.content.GetChannels
import io.brasarel.sdk.v2.domain.usecases.content.GetFeedMoreNews
import io.brasarel.sdk.v2.domain.usecases.content.GetFeedTopNews
import io.brasarel.sdk.v2.domain.usecases.content.LoadCachedStoriesUseCase
import io.brasarel.sdk.v2.domain.usecases.content.LoadMoreNotes
import io.brasarel.sdk.v2.domain.usecases.content.LoadMorePinnedStory
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItems
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryWithItems

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Applied inside a module block. Repositories and data sources are single, so every use case
 * shares one cache and one remote, while each use case is a factory and is built new on every
 * injection. The channel repository, the dispatchers and the OkHttpClient are not declared here,
 * so they must come from another loaded module or resolution fails when first requested.
 */
val Content: Module.() -> Unit = {

  // Data sources
  single { ContentService() }
  single { ChatApi() }
  single { ContentRemote(contentService = get(), chatApi = get()) }
  single { ContentLocal(appDatabase = get()) }

  // Repositories
  single { ContentRepository(contentRemote = get(), contentLocal = get()) }

  // UseCases - Sync
  factory { ContentSync(contentRepository = get(), dispatchers = get()) }

  // UseCases - Feed
  factory { GetFeedTopNews(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }
  factory { GetFeedMoreNews(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }
  factory { LoadCachedStoriesUseCase(
    contentRepository = get(), dispatchers = get()) }
  factory { GetChannels(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }
  factory { SaveActiveChannel(channelRepository = get()) }

  // UseCases - Channel
  factory { GetChannelUseCase(channelRepository = get(), dispatchers = get()) }

  // UseCases - Pinned
  factory { GetCachedPinnedStory(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }
  factory { LoadMorePinnedStory(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }

  // UseCases - Notes
  factory { GetCachedNotes(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }
  factory { LoadMoreNotes(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }

  // UseCases - Story Detail
  factory { LoadStoryWithItems(
    contentRepository = get(), dispatchers = get()) }
  factory { LoadStoryItems(
    contentRepository = get(), dispatchers = get()) }

  // UseCases - Forward
  factory { GetForwardTargets(
    contentRepository = get(), channelRepository = get(), dispatchers = get()) }

}

/**
 * Both API interfaces get their own Retrofit instance but take the same OkHttpClient from the
 * graph, so they share its connection pool and interceptors.
 */
val ContentModule = module {
  // Binding to the ContentApi type means callers must ask for ContentApi, not the Retrofit-created
  // class.
  single<ContentApi> {
    val client = get<OkHttpClient>()
    Retrofit.Builder()
      .baseUrl("https://backend.example" + "\\api\\v3\\")
      .client(client)
      .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper))
      .build()
      .create(ContentApi::class.java)
  }
  single<PostSearchApi> {
    val client = get<OkHttpClient>()
    Retrofit.Builder()
      .baseUrl("https://backend.example" + "\\api\\v3\\")
      .client(client)
      .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper))
      .build()
      .create(PostSearchApi::class.java)
  }
  // One database per application; building it as a factory would open several connections to the
  // same file.
  single { AppDatabase.create(androidApplication()) }
  // The explicit type picks the PostSearchApi binding above, not another match.
  single { PostSearchRemote(get<PostSearchApi>()) }
}
