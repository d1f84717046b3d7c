/*
 * Keeps tooltip state in a private SharedPreferences file named "tooltips", where each tooltip's
 * key maps to true once it is seen, next to in-memory flags that TooltipsQueue reads and writes.
 * init must run before any method that touches prefs, because the lateinit field throws until it
 * is assigned. clear wipes every stored key, so all tooltips count as unseen again.
 */
package io.brasarel.tooltip.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import io.kit.ui.R

import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

private const val TAG = "TooltipManager"

object TooltipManager {
    private lateinit var prefs: SharedPreferences
    var isTooltipShownInThisSession = false
    var canShown = true
    var isShowing = false
    /**
     * Set to true by TooltipsQueue once it shows a tooltip; nothing here resets it, and clear
     * leaves it set.
     */
    var isShown: Boolean = false

    fun init(app: Application) {
        prefs = app.getSharedPreferences("tooltips", Context.MODE_PRIVATE)

        // debug
        prefs.all.iterator().forEach {
            Log.d(TAG, "${it.key}->${it.value}")
        }
    }

    fun setTooltipIsShown(tooltip: Tooltip) {
        prefs.edit {
            putBoolean(tooltip.key, true)
        }
    }

    fun isTooltipIsShown(tooltip: Tooltip): Boolean {
        return prefs.getBoolean(tooltip.key, false)
    }

    /**
     * Stores the same true flag as setTooltipIsShown, so a skipped tooltip reads as shown
     * afterwards.
     */
    fun skip(tooltip: Tooltip) {
        prefs.edit {
            putBoolean(tooltip.key, true)
        }
    }

    fun showTooltip(activity: Activity, tooltip: Tooltip, target: View, onDismiss: () -> Unit) {
        val backgroundColor = ContextCompat.getColor(
            activity, R.color.tooltip_background
        )
        // Keeps the RGB bits and replaces the alpha byte with 0xCC (204 of 255, about 80%); for
        // example, 0xFF123456 becomes 0xCC123456.
        val transparent80BackgroundColor = 0xCC shl 24 or (backgroundColor and 0x00FFFFFF)

        tooltip.applyStyle(
            MaterialShowcaseView.Builder(activity)
                .setTarget(target)
                .setMaskColour(transparent80BackgroundColor)
                .setContentTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.tooltip_text
                    )
                )
                .setContentText(tooltip.tooltip)
                .setDismissOnTouch(true)
                .setListener(object : IShowcaseListener {
                    override fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView?) {
                        onDismiss()
                    }

                    override fun onShowcaseDismissed(showcaseView: MaterialShowcaseView?) {

                    }
                }),
        ).show()
    }

    fun clear() {
        prefs.edit {
            clear()
        }
        isShowing = false
    }

    /**
     * These read and write raw keys in the same preferences file, so a key string here shares
     * state with any Tooltip whose key matches it.
     */
    @Deprecated("")
    fun isShown(key: String) = prefs.getBoolean(key, false)

    @Deprecated("")
    fun setShown(key: String) {
        prefs.edit { putBoolean(key, true) }
    }
}
