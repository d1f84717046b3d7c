/*
 * Packs an e-mail and a password into a navigation Bundle and reads them back. toBundle writes
 * both strings under the keys "email" and "password", and fromBundle reads the same keys.
 * fromBundle throws IllegalArgumentException when either key is missing or maps to null, so a
 * built instance always holds two non-null strings.
 */
package io.brasarel.app.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class TwoFARecoveryScreenArgs(
    val email: String,
    val password: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFARecoveryScreenArgs {
            // The class loader is set before the first read so the bundle unparcels with this
            // app's classes.
            bundle.classLoader = TwoFARecoveryScreenArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __password : String?
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password")
                if (__password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            // Every null path above has thrown, so both locals are smart-cast to String here.
            return TwoFARecoveryScreenArgs(__email, __password)
        }
    }
}
