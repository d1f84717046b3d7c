/*
 * Detects the soft keyboard opening or closing in the fragment's activity. It reports each change
 * to unit together with the bottom of the visible frame. It listens to global layouts of the
 * content view only between resume and pause.
 */
package io.brasarel.app.common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.kit.base.extentions.dpToPx
import java.util.concurrent.atomic.AtomicBoolean

class KeyboardObserver(fragment: AppFragment, unit: (Boolean, Int) -> Unit) : LifecycleObserver {

    private val view = fragment.requireActivity().findViewById<View>(android.R.id.content)
    private val keyboardSpace = fragment.requireActivity().dpToPx(100f)
    private val observerListener = KeyboardObserverListener(view, unit)

    init {
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribe() {
        view.viewTreeObserver.addOnGlobalLayoutListener(observerListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unsubscribe() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(observerListener)
    }

    private inner class KeyboardObserverListener(private val view: View, private val unit: (Boolean, Int) -> Unit) :
        ViewTreeObserver.OnGlobalLayoutListener {

        private val rect = Rect()
        private val isOpen = AtomicBoolean(false)

        override fun onGlobalLayout() {
            view.getWindowVisibleDisplayFrame(rect)
            val heightDiff: Int = view.rootView.height - (rect.bottom)
            // The keyboard counts as shown when more than keyboardSpace (dpToPx(100f)) pixels of
            // the root are hidden. For example, a root height of 2000 and a bottom of 1200 give a
            // difference of 800.
            val isShown = heightDiff > keyboardSpace
            // This succeeds only when the stored state differs from isShown, so unit runs once per
            // open or close rather than on every layout. It starts false, so the first call
            // reports an opening.
            if (isOpen.compareAndSet(!isShown, isShown)) {
                unit(isShown, rect.bottom)
            }
        }
    }
}
