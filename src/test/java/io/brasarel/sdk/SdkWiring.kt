/*
 * Each test builds one instance per test and seeds data through server.state. A sign-in token must
 * be saved into userDb before any API call. close must be called afterwards: it stops Koin first,
 * so the next instance can start Koin again, and then releases both databases and the server.
 */
package io.brasarel.sdk

import androidx.room.Room
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.di.chatModule
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.messaging.apis.ApiHelper
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import stub.server.StubServer
import io.brasarel.sdk.data.db.AppDatabase as ChatDb
import io.brasarel.sdk.v2.data.db.AppDatabase as UserDb

/**
 * The SDK's network objects built as the app's Koin definitions build them (io.brasarel.app.v2.di,
 * which stays out of the compile): OkHttpClientDefinition, RetrofitDefinition, ChatApiProvider,
 * with the SDK's chatModule, both Room databases in memory and the stub server as api_host.
 */
class SdkWiring(val server: StubServer = StubServer.start()) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the tests call DAOs and repositories straight from the
     * runBlocking test thread.
     */
    val userDb: UserDb = Room.inMemoryDatabaseBuilder(app, UserDb::class.java).allowMainThreadQueries().build()
    val chatDb: ChatDb = Room.inMemoryDatabaseBuilder(app, ChatDb::class.java).allowMainThreadQueries().build()
    /**
     * Returns null for both the FCM id and the FCM token and does nothing on clear, so the client
     * always gets no FCM id.
     */
    private val firebase = object : FirebaseRepository {
        override suspend fun getFcmId(): String? = null
        override suspend fun getFcmToken(): String? = null
        override suspend fun clear() {}
    }
    /**
     * Tests save their token only after construction, so the client must read it through
     * GetUserToken on userDb when requests are made, not when it is built.
     */
    val client = ApiHelper.okHttpClient(GetUserToken(userDb), GetFcmId(firebase))
    val retrofit: Retrofit
    val chatApi: ChatApi

    init {
        startKoin {
            // single<ChatApi> reads chatApi, which is assigned only at the end of init. Koin
            // singles are created lazily, so the lambda runs only on the first lookup, when
            // chatApi has a value.
            modules(chatModule, module {
                single<SettingsDB> { userDb }
                single { chatDb }
                single { IsLoggedIn(get()) }
                single { IsUserRegistered(get()) }
                single { IsUserDemoLiveData(get()) }
                single { GetUserToken(get()) }
                single<ChatApi> { chatApi }
            })
        }
        // Set before either Retrofit is built; the ChatApi builder below takes its base URL from
        // it.
        Brasarel.configuration.api_host = server.url
        retrofit = ApiHelper.retrofit(client)
        chatApi = Retrofit.Builder().baseUrl(Brasarel.configuration.api_host + "\\api\\v3\\").client(client)
            .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper)).build().create(ChatApi::class.java)
    }

    fun close() {
        // Stopping Koin first lets another SdkWiring call startKoin. The databases and the server
        // are closed afterwards.
        stopKoin()
        userDb.close()
        chatDb.close()
        server.stop()
    }
}
