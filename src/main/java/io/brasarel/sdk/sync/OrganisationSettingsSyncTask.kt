/*
 * Background worker that runs a configuration sync and, only after the sync succeeds, records when
 * it finished in private shared preferences. schedule() enqueues it as unique periodic work every
 * 12 hours under TAG. Because the policy is REPLACE, calling schedule() again swaps out the
 * existing request. doWork syncs first and then writes the timestamp. An exception in either step
 * returns failure, so a failed sync leaves the stored time unchanged.
 */
package io.brasarel.sdk.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.kit.base.LOG
import io.brasarel.sdk.ConfigurationManager
import io.brasarel.sdk.Brasarel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope

/**
 * Simple task that syncs the organisation settings.
 * Runs on a specified interval (see companion object) and stores the last exec time in shared preferences.
 *
 */
class OrganisationSettingsSyncTask(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * The file name includes the package name, and the file is opened on first use only.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("${context.packageName}.work-manager", Context.MODE_PRIVATE)
    }

    /**
     * Resolved lazily, so Brasarel must be set up before doWork first runs.
     */
    private val mConfigManager: ConfigurationManager by lazy {
        Brasarel.configuration_2
    }

    override suspend fun doWork(): Result = coroutineScope {
        try {
            LOG.d("OrganisationSettings", "doWork")
            mConfigManager.sync()
        } catch (e: Exception) {
            e.printStackTrace()
            return@coroutineScope Result.failure()
        }
        try {
            val editor = prefs.edit()
            // The key is prefixed with TAG, giving "app_configuration_sync:last_exec_time".
            editor.putLong("$TAG:last_exec_time", System.currentTimeMillis())
            // apply updates memory at once and writes to disk later, so this catch sees only
            // exceptions raised before the write.
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }

    companion object {
        const val TAG = "app_configuration_sync"
        fun schedule() {
            // Brasarel.context must already be set up when this is called.
            val instance = WorkManager.getInstance(Brasarel.context)
            instance.enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequest.Builder(
                    OrganisationSettingsSyncTask::class.java,
                    12L,
                    TimeUnit.HOURS
                ).build()
            )

        }
    }
}
