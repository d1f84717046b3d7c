/*
 * Resolves a ProfileEditViewModel from Koin on demand. Callers can hold this no-argument function
 * and put off the lookup until they invoke it.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProfileEditViewModelLookup(
    private val thisInject: ComponentCallbacks,
    private val injectQualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<ProfileEditViewModel>(0), Function0<ProfileEditViewModel> {
    /**
     * Each call queries the component's Koin scope again. A null qualifier or parameter source
     * asks for the default definition with no injected parameters.
     */
    override fun invoke(): ProfileEditViewModel {
        return thisInject.getKoinScope().get(
            clazz = ProfileEditViewModel::class,
            qualifier = injectQualifier,
            parameters = parameters
        )
    }
}
