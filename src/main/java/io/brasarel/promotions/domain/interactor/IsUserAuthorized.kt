/*
 * Declares a callable suspending check that reports whether the user is authorized.
 */
package io.brasarel.promotions.domain.interactor

interface IsUserAuthorized {
    suspend operator fun invoke(): Boolean
}
