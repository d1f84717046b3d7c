/*
 * Carries the report dialog's navigation arguments, a target kind string and a numeric id, and
 * converts them to and from a Bundle. toBundle writes the keys "target" and "target_id" that
 * fromBundle reads back, so renaming a key in one method requires the same rename in the other.
 */
package io.brasarel.abuse_reports.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class AbuseReportDialogArgs(
    val target: String,
    val targetId: Long
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().also {
            it.putString("target", target)
            it.putLong("target_id", targetId)
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AbuseReportDialogArgs {
            bundle.classLoader = AbuseReportDialogArgs::class.java.classLoader
            val target: String
            // Both keys are required: a missing key or a null target string throws
            // IllegalArgumentException instead of falling back to a default.
            if (bundle.containsKey("target")) {
                target = bundle.getString("target") ?: throw IllegalArgumentException(
                    "Argument \"target\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            val targetId: Long
            if (bundle.containsKey("target_id")) {
                targetId = bundle.getLong("target_id")
            } else {
                throw IllegalArgumentException("Required argument \"target_id\" is missing and does not have an android:defaultValue")
            }
            return AbuseReportDialogArgs(
                target,
                targetId
            )
        }
    }
}
