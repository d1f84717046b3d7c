/*
 * Builds the shared OkHttp client through ApiHelper, supplying it with user-token and FCM-id use
 * cases resolved from Koin.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.messaging.apis.ApiHelper
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, it: ParametersHolder): OkHttpClient {
        // Both use cases are resolved when this definition runs and handed to ApiHelper.
        return ApiHelper.okHttpClient(scope.get<GetUserToken>(), scope.get<GetFcmId>())
    }
}
