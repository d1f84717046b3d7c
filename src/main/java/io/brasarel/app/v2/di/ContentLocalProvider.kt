/*
 * Koin factory that creates a new ContentLocal on each call, with no dependencies drawn from the
 * scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.content.ContentLocal

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentLocalProvider:
    (Scope, ParametersHolder) -> ContentLocal {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentLocal {
        return ContentLocal()
    }
}
