/*
 * Holds the two string navigation arguments for the confirmation screen and converts them to and
 * from a Bundle under the keys "userName" and "userEmail". fromBundle needs both keys present with
 * non-null values and throws IllegalArgumentException otherwise. A missing argument therefore
 * fails when the fragment first reads its args.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpWithEmailConfirmationDialogArgs(
    val userName: String,
    val userEmail: String,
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
        fun fromBundle(bundle: Bundle): SignUpWithEmailConfirmationDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SignUpWithEmailConfirmationDialogArgs::class.java.classLoader
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                // A key that is present but holds null is rejected with its own message, separate
                // from a missing key.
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
            return SignUpWithEmailConfirmationDialogArgs(__userName, __userEmail)
        }
    }
}
