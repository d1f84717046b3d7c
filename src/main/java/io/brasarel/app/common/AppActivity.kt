/*
 * Base activity that is also a coroutine scope on the main thread, tied to its own SupervisorJob
 * and reporting failures through onError. onCreate may lock the screen to portrait, then calls
 * setupUI and setupData, which subclasses override. onDestroy cancels running coroutines.
 */
package io.brasarel.app.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.LOG
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import org.koin.core.component.KoinComponent

abstract class AppActivity(contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId), CoroutineScope,
    KoinComponent {

    protected val job: CompletableJob = SupervisorJob()

    /**
     * SupervisorJob rather than a plain Job, so one failing child does not cancel its siblings or
     * later launches; failures are reported through onError.
     */
    override val coroutineContext = Dispatchers.Main + job + ErrorHandler(this::onError)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate, so the activity starts in portrait when
        // the portrait_only resource is true.
        if (resources.getBoolean(R.bool.portrait_only)) {
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (ignored: IllegalStateException) {
                // keep the current orientation
            }
        }
        // super.onCreate inflates contentLayoutId when it is nonzero, so setupUI can reach the
        // views, and setupData runs only after the UI is set up.
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    open fun onError(throwable: Throwable) {
        LOG.e("AppActivity", "error", throwable)
        toast(R.string.error_unknown_error)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancelChildren()
    }

    open fun setupData() {}

    open fun setupUI() {}
}
