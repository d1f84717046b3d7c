/*
 * Builds the Logout use case from the unqualified v2 AppDatabase and FirebaseRepository found in
 * the Koin scope. Both types need bindings there, and the parameters holder is unused.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.Logout
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutFactory: (Scope, ParametersHolder) -> Logout {
    override fun invoke(
        scope: Scope,
        `it`: ParametersHolder,
    ): Logout = Logout(
            scope.get(AppDatabase::class, null, null),
            scope.get(FirebaseRepository::class, null, null))
}
