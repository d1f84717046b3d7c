/*
 * Base fragment that inflates a given layout and runs coroutines on the main thread under its own
 * SupervisorJob. Failures reaching its ErrorHandler show a generic error toast. It registers a
 * back-press callback that subclasses can enable to route back presses to onBackPress. It raises
 * entering fragments above others during navigation animations and cancels its coroutines on
 * destroy.
 */
package io.brasarel.app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.sdk.ErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class AppFragment(@LayoutRes private val resId: Int) : Fragment(), LifecycleObserver, CoroutineScope {

    protected val job: CompletableJob = SupervisorJob()

    /**
     * Protected so subclasses can add the same handler to their own contexts.
     */
    protected val baseErrorHandler = ErrorHandler { onErrorReceived(it) }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job + baseErrorHandler

    private fun onErrorReceived(e: Throwable) {
        toast(R.string.error_unknown_error)
    }

    private var lastBackClick: Long = 0

    /**
     * Created disabled, so back presses get the default handling until a subclass sets isEnabled
     * to true.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPress()
        }
    }

    open fun onBackPress() {
        // Do nothing
    }

    protected fun NavDirections.go() {
        findNavController().navigate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this)

        // Registered with this fragment as its lifecycle owner, so the dispatcher uses the
        // callback only while the fragment is started and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The enter animations in this list give the view translationZ 1, so it draws above the
        // fragment it replaces. Any other animation resets translationZ to 0.
        if (listOf(
                R.anim.nav_default_enter_anim,
                R.anim.nav_default_pop_enter_anim,
                R.anim.anim_open_shift
            ).contains(nextAnim)
        ) {
            ViewCompat.setTranslationZ(requireView(), 1f)
        } else {
            ViewCompat.setTranslationZ(requireView(), 0f)
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(resId, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(this)
        job.cancelChildren()
    }
}
