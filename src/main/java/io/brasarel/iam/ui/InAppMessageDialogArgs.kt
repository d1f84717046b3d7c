/*
 * Carries the single required message id between the navigation graph and the dialog, stored in a
 * Bundle under the key "aimId".
 */
package io.brasarel.iam.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class InAppMessageDialogArgs(
    val aimId: Long,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("aimId", this@InAppMessageDialogArgs.aimId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppMessageDialogArgs {
            bundle.classLoader = InAppMessageDialogArgs::class.java.classLoader
            // A bundle without that key is rejected with IllegalArgumentException instead of
            // falling back to a default.
            return InAppMessageDialogArgs(
                if (bundle.containsKey("aimId")) bundle.getLong("aimId") else throw IllegalArgumentException("Required argument \"aimId\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
