/*
 * Carries the single required TwoFAData argument for TwoFASetupScreen to and from a Bundle under
 * the key "data". toBundle and fromBundle each pick the Parcelable or Serializable path by
 * checking TwoFAData's class at run time, and throw UnsupportedOperationException if it is
 * neither.
 */
package io.brasarel.app.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

data class TwoFASetupScreenArgs(
        val data: TwoFAData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
            result.putSerializable("data", this.data as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(TwoFAData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFASetupScreenArgs {
            // The class loader is set before reading so that a stored TwoFAData can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(TwoFASetupScreenArgs::class.java.classLoader)
            val __data : TwoFAData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
                    __data = bundle.get("data") as TwoFAData?
                } else {
                    throw UnsupportedOperationException(TwoFAData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both end in IllegalArgumentException, so a
                // returned instance always holds data.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return TwoFASetupScreenArgs(__data)
        }
    }
}
