/*
 * NativeAdHolder whose view initializer, inflateView and bindAd all call error(), throwing
 * IllegalStateException instead of producing views.
 */
package io.brasarel.app.commercial

import android.view.View
import android.view.ViewGroup

class EmptyNativeAdHolder : NativeAdHolder {
    override val view: View? = error("Not supported in this module")

    override fun inflateView(parent: ViewGroup): View {
        error("Not supported in this module")
    }

    override fun bindAd(ad: Any) {
        error("Not supported in this module")
    }
}
