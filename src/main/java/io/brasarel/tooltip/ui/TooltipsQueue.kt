/*
 * Holds tooltips registered for one fragment and, each time that fragment resumes, shows at most
 * one of them after a delay. The queue observes the fragment lifecycle from construction, so
 * onResume triggers dispatch with no extra wiring. Dispatch shares TooltipManager's isShown and
 * isShowing flags, so once any queue has shown a tooltip, later dispatches return early while
 * isShown stays true.
 */
package io.brasarel.tooltip.ui

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import io.kit.ui.R

import java.util.LinkedList

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

class TooltipsQueue(val fragment: Fragment) : DefaultLifecycleObserver {
    /**
     * Entries keep registration order and are never removed here, so on every dispatch the
     * earliest entry whose canShow passes wins.
     */
    private val queue = LinkedList<Pair<() -> View, Tooltip>>()

    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Register a tooltip
     *
     * @param target is a function that return a future uninitialized view
     */
    fun register(target: () -> View, tooltip: Tooltip) {
        queue.add(target to tooltip)
    }

    /**
     * Runs on the fragment's lifecycleScope, so the pending delay and show are cancelled if that
     * lifecycle is destroyed first; each resume launches its own coroutine.
     */
    fun dispatch() = fragment.lifecycleScope.launch {
        delay(2500)
        if (TooltipManager.isShown) return@launch

        // The target lambda is only invoked once an entry is chosen, so its view may be created
        // after register; no eligible entry ends this dispatch.
        val (target, tooltip) = queue.firstOrNull { it.second.canShow(fragment.requireContext()) }
                                    ?: return@launch

        // First convert color to int
        val backgroundColor = ContextCompat.getColor(
                fragment.requireContext(), R.color.tooltip_background
        )
        // Now create a new color with 80% opacity
        val transparent80BackgroundColor = 0xCC shl 24 or // 0xCC is 80% opacity in hex
            (backgroundColor and 0x00FFFFFF)

        // Chain builder methods before calling show()
        val view = tooltip.applyStyle(
                MaterialShowcaseView.Builder(fragment.requireActivity())
                    .setTarget(target())
                    .setMaskColour(transparent80BackgroundColor)
                    .setContentTextColor(
                            ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.tooltip_text
                            )
                    )
                    .setContentText(tooltip.tooltip)
                    .setDismissOnTouch(true),
        ).show()
        // Set right after show and before the listener is attached, so the next dispatch is
        // blocked even before the display callback fires.
        TooltipManager.isShown = true
        view.addShowcaseListener(object : IShowcaseListener {
            override fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView?) {
                TooltipManager.isShowing = true
                tooltip.setShown()
            }

            override fun onShowcaseDismissed(showcaseView: MaterialShowcaseView?) {
                TooltipManager.isShowing = false
            }

        })
    }

    override fun onResume(owner: LifecycleOwner) {
        dispatch()
    }

}
