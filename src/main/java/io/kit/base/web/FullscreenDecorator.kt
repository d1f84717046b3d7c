/*
 * Shows a WebView's fullscreen custom view over the activity and later puts the screen back as it
 * was. onShowCustomView saves the view, its callback, the decor view's system UI flags and the
 * requested orientation, then adds the view in immersive mode; onHideCustomView reads those fields
 * to undo each step and clears them. Show must come before each hide, since hide dereferences the
 * saved fields with !! and throws when none are held.
 */
package io.kit.base.web

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class FullscreenDecorator {

    private var uiVisibility: Int? = null
    private var uiOrientation: Int? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var customView: View? = null

    /**
     * Unwraps at most one ContextWrapper layer, so a view whose activity sits deeper, or that has
     * none, makes this throw.
     */
    fun View.activity(): Activity = when(this.context) {
        is Activity -> this.context as Activity
        is ContextWrapper -> {
            (this.context as ContextWrapper).baseContext as? Activity ?:
            throw IllegalStateException("Can't find activity for ficen view")

        }
        else -> throw IllegalStateException("Can't find activity for ficen view")
    }

    fun onHideCustomView() {
        val activity = customView!!.activity()
        (activity.window.decorView as FrameLayout).removeView(customView)
        // Tells the WebView the custom view is gone, after it has been taken off the decor view.
        customViewCallback!!.onCustomViewHidden()
        activity.window.decorView.systemUiVisibility = uiVisibility!!
        activity.requestedOrientation = uiOrientation!!
        customView = null
        customViewCallback = null
    }

    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        val activity = view.activity()
        customView = view
        customViewCallback = callback
        uiVisibility = activity.window.decorView.systemUiVisibility
        uiOrientation = activity.requestedOrientation
        val decorView = activity.window.decorView as FrameLayout
        view.setBackgroundColor(Color.BLACK)
        // -1 by -1 is MATCH_PARENT in both directions, so the black view covers the whole window.
        decorView.addView(customView, FrameLayout.LayoutParams(-1, -1))
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}
