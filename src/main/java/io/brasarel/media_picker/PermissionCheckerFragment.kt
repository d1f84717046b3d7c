/*
 * A headless fragment that asks for runtime permissions as soon as it is created and reports the
 * outcome through a CompletableDeferred. launch adds it and returns it as a PermissionChecker; the
 * caller awaits result, which completes true only when every requested permission is granted,
 * after which the fragment removes itself.
 */
package io.brasarel.media_picker

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CompletableDeferred

class PermissionCheckerFragment : Fragment(), PermissionChecker {
    override val result: CompletableDeferred<Boolean> = CompletableDeferred()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained so the same instance, and so the same deferred, survives a configuration change
        // while the system dialog is showing.
        retainInstance = true
        requestPermissions(
            arguments?.getStringArray("permissions") ?: arrayOf(),
            RQ
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults means the request was interrupted, so it completes false.
        if (requestCode == RQ && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            result.complete(true)
            exit()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            result.complete(false)
            exit()
        }
    }

    private fun exit() {
        retainInstance = false
        // Removal is skipped when the fragment is detached or its activity is finishing.
        activity?.let { ac ->
            if (ac.isFinishing) return

            ac.supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
    }

    companion object {

        const val RQ: Int = 0xFF01

        fun launch(fm: FragmentManager, permissions: Array<String>): PermissionChecker {
            val fragment = PermissionCheckerFragment()
            fragment.arguments = bundleOf("permissions" to permissions)
            // commit is asynchronous, so onCreate and the request run later; the caller gets the
            // fragment at once.
            fm.beginTransaction().add(fragment, null).commit()
            return fragment
        }
    }
}
