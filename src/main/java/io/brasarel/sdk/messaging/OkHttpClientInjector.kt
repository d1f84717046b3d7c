/*
 * Wraps a Koin lookup of OkHttpClient in a no-argument function that keeps its qualifier and
 * parameters for later calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.sdk.messaging

import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OkHttpClientInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OkHttpClient{

    /**
     * Resolves from the component's own scope if it is a KoinScopeComponent, otherwise from the
     * root scope.
     */
    override fun invoke(): OkHttpClient =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(OkHttpClient::class, qualifier, parameters)
}
