/*
 * Koin component holding an enabled flag fixed at false and a FirebaseRepository that is injected
 * lazily on first read.
 */
package io.brasarel.app.core

import android.app.Application
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object DeveloperUtil : KoinComponent {

    val enabled = false

    private val firebase: FirebaseRepository by inject()

    fun setup(app: Application) {
    }

}
