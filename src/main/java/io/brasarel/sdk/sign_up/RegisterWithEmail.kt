/*
 * Use case taking a name and email as params; invoking it suspends for five seconds and returns
 * nothing.
 */
package io.brasarel.sdk.sign_up

import io.brasarel.sdk.v2.domain.usecases.UseCase
import kotlinx.coroutines.delay

class RegisterWithEmail : UseCase<Unit, RegisterWithEmail.Params>() {
    class Params(val name: String, val email: String)

    override suspend operator fun invoke(params: Params) {
        delay(5000)
    }
}
