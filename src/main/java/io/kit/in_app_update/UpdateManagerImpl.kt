package io.kit.in_app_update

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

private const val TAG = "UpdateManager"

class UpdateManagerImpl internal constructor(
    private val activity: AppCompatActivity
) {

    /**
     * Every call creates a fresh manager and registers another listener, which is never
     * unregistered here.
     */
    fun checkForUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)

        // Task that resolves to the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Runs once the info task finishes; failures are only logged, so no update flow starts.
        appUpdateInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo: AppUpdateInfo = task.result

                // Create a listener to track request state updates.
                val installStateUpdatedListener = InstallStateUpdatedListener { state ->
                    when {
                        // DOWNLOADING reports progress only; other statuses such as INSTALLING or
                        // FAILED fall through silently.
                        state.installStatus() == InstallStatus.DOWNLOADING -> {
                            Log.d(
                                TAG,
                                "downloaded: " + state.bytesDownloaded() +
                                        "/" + state.totalBytesToDownload()
                            )
                        }
                        // Once a flexible download finishes, the install is triggered straight
                        // away, which restarts the app.
                        state.installStatus() == InstallStatus.DOWNLOADED -> {
                            appUpdateManager.completeUpdate()
                        }
                    }
                }

                // Before starting an update, register a listener for updates.
                appUpdateManager.registerListener(installStateUpdatedListener)

                // Logs the full update info so availability and allowed types can be inspected.
                Log.d(TAG, appUpdateInfo.toString())

                // Both branches require UPDATE_AVAILABLE; a developer-triggered update already in
                // progress matches neither.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // Prefer an immediate update; fall back to a flexible one.
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // Request code 1845 is the value to match in the activity's result handling
                    // for both update types.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        // The current activity making the update request.
                        activity,
                        // Include a request code to later monitor this update request.
                        1845
                    )
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        // The current activity making the update request.
                        activity,
                        // Include a request code to later monitor this update request.
                        1845
                    )
                }
            } else {
                // An empty message is logged, so only the exception identifies the failure.
                Log.e(TAG, "", task.exception)
            }

        }
    }
}
