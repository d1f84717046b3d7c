/*
 * Returns the token from the Firebase repository, blocking the calling thread inside runBlocking
 * until the call returns; a null is passed through unchanged.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository

import kotlinx.coroutines.runBlocking

class GetFcmToken(private val firebase: FirebaseRepository) {
    operator fun invoke(): String? = runBlocking {
        firebase.getFcmToken()
    }
}
