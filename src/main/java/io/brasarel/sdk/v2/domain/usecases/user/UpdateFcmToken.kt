/*
 * Forwards a token and device id to the user repository; being suspend, it must be called from a
 * coroutine or another suspend function.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.domain.repos.UserRepository

class UpdateFcmToken (
    private val repository: UserRepository
){
    /**
     * Both values are passed on unchanged.
     */
    suspend operator fun invoke(token: String, deviceId: String) {
        repository.updateFcmToken(token, deviceId)
    }
}
