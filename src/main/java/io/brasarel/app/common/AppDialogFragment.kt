/*
 * Base dialog fragment that inflates a given layout and applies an optional theme. It is a
 * main-thread coroutine scope whose children are cancelled on destroy. Back presses on its dialog
 * go first to onBackPressed, which subclasses override to consume them.
 */
package io.brasarel.app.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class AppDialogFragment(@LayoutRes private val resId: Int, @StyleRes val theme: Int? = null) :
    DialogFragment(), LifecycleObserver, CoroutineScope {

    protected val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        // The dialog is built with getTheme(), so the theme override below applies to it.
        return object : Dialog(context, getTheme()) {
            override fun onBackPressed() {
                // If onBackPressed returns true, the press is consumed. If it returns false, which
                // is the default, the dialog handles the press itself and closes.
                if (!this@AppDialogFragment.onBackPressed()) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun getTheme() = theme ?: super.getTheme()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to its container.
        return inflater.inflate(resId, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancelChildren()
        lifecycle.removeObserver(this)
    }

    open fun onBackPressed(): Boolean {
        return false
    }
}
