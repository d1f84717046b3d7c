package io.brasarel.app.v2.di

import io.brasarel.promotions.domain.interactor.IsUserAuthorized
import io.brasarel.sdk.Brasarel

class IsUserAuthorizedImpl : IsUserAuthorized {
    /**
     * Brasarel.isUserRegistered is a use case; calling it reads the stored registration state.
     */
    override suspend fun invoke(): Boolean = Brasarel.isUserRegistered()
}
