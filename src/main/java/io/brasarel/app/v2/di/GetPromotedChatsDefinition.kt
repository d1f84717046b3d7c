/*
 * Builds a GetPromotedChats use case for Koin from four dependencies resolved out of the same
 * scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.config.Configuration
import io.brasarel.promotions.domain.interactor.GetPromotedChats
import io.brasarel.promotions.domain.interactor.IsUserAuthorized
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import io.brasarel.sdk.data.db.AppDatabase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPromotedChatsDefinition : Function2<Scope, ParametersHolder, GetPromotedChats> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetPromotedChats {
        // Each get resolves when this runs, so a missing binding for any of the four types makes
        // every GetPromotedChats request fail.
        return GetPromotedChatsImpl(
            scope.get<ChatPromotionRepo>(),
            scope.get<Configuration>(),
            scope.get<IsUserAuthorized>(),
            scope.get<AppDatabase>()
        )
    }
}
