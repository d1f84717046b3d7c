/*
 * Carries the user name and email between navigation destinations in a Bundle. toBundle writes
 * both strings under keys equal to the property names, and fromBundle reads them back. It throws
 * IllegalArgumentException if either key is absent or holds null, so a built instance always has
 * both values.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordConfirmationFragmentArgs(
    val userName: String,
    val userEmail: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userName", this.userName)
        result.putString("userEmail", this.userEmail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordConfirmationFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader =
                PasswordConfirmationFragmentArgs::class.java.classLoader
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __userEmail : String?
            if (bundle.containsKey("userEmail")) {
                __userEmail = bundle.getString("userEmail")
                if (__userEmail == null) {
                    throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
            }
            return PasswordConfirmationFragmentArgs(__userName, __userEmail)
        }
    }
}
