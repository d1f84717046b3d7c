/*
 * Contract for inflating a native ad view and binding an ad into it.
 */
package io.brasarel.app.commercial

import android.view.View
import android.view.ViewGroup

interface NativeAdHolder {
    fun inflateView(parent: ViewGroup): View

    fun bindAd(ad: Any)

    val view: View?
}
