/*
 * Sends a sign-up request to the user repository, choosing the repository call by the kind of
 * sign-up method passed in.
 */
package io.brasarel.sdk.v2.domain.usecases.auth

import io.brasarel.sdk.v2.domain.repos.UserRepository

class SignUp(private val authRepo: UserRepository) {

    sealed class Method {
        data class Email(val name: String, val email: String) : Method()
    }

    suspend operator fun invoke(method: Method) {
        // Used as an expression, so this when must cover every Method subclass.
        return when (method) {
            is Method.Email -> authRepo.signUpWithEmail(method.name, method.email)
        }
    }
}
