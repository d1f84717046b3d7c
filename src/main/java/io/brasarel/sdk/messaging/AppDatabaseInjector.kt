/*
 * Supplies an AppDatabase on demand as a no-argument function, resolving it through Koin with the
 * stored qualifier and parameters on every call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.AppDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppDatabaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppDatabase{

    /**
     * Uses the component's own scope when it has one, else the Koin root scope; the file-level
     * opt-in covers reaching the internal scopeRegistry.
     */
    override fun invoke(): AppDatabase =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AppDatabase::class, qualifier, parameters)

}
