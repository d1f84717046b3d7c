/*
 * Suspends until the activity-hosted permission fragment reports whether all permissions were
 * granted.
 */
package io.brasarel.media_picker

import androidx.fragment.app.FragmentActivity

object PermissionHelper {
    suspend fun checkPermissions(
        activity: FragmentActivity,
        permissions: Array<String>
    ): Boolean = PermissionCheckerFragment.launch(
        activity.supportFragmentManager,
        permissions
    ).result.await()
}
