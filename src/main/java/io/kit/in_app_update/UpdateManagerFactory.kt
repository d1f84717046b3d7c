/*
 * Builds an UpdateManagerImpl bound to the given activity, holding no state.
 */
package io.kit.in_app_update

import androidx.appcompat.app.AppCompatActivity

class UpdateManagerFactory {
    fun create(activity: AppCompatActivity): UpdateManagerImpl {
        return UpdateManagerImpl(activity)
    }
}
