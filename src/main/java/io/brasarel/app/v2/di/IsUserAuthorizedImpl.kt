package io.brasarel.app.v2.di

import io.brasarel.promotions.domain.interactor.IsUserAuthorized
import io.brasarel.sdk.Brasarel

class IsUserAuthorizedImpl : IsUserAuthorized {
    /**
     * Two calls: isUserRegistered() returns a suspend function, and the second () runs it.
     */
    override suspend fun invoke(): Boolean = Brasarel.isUserRegistered()()
}
