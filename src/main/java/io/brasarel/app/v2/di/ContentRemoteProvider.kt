/*
 * Koin factory that wraps the scope's ContentService in a new ContentRemote; a ContentService
 * binding must exist, or resolution fails at injection time.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.api.content.ContentService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentRemoteProvider:
    (Scope, ParametersHolder) -> ContentRemote {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentRemote {
        return ContentRemote(scope.get<ContentService>())
    }
}
