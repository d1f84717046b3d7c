/*
 * No-op implementation of Ads: setup and show calls do nothing, lookups return empty lists, and
 * requests that need a real ad throw.
 */
package io.brasarel.app.commercial

import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope

class AdsImpl : Ads {
    override fun init(app: Application) {
        // not implemented
    }

    override fun nativeAdOffset(): Int {
        return Int.MAX_VALUE
    }

    override fun nativeAdUnits(position: Int): List<String> {
        return emptyList()
    }

    override suspend fun loadInterstitialAd() {
        // not implemented
    }

    override suspend fun loadNativeAd(unitId: String): AdsNativeAdLoadResult {
        // Throws IllegalStateException, so this implementation never loads a single native ad.
        error("Not supported in this module")
    }

    override suspend fun loadNativeAds(scope: CoroutineScope, units: List<String>): List<Any> {
        return emptyList()
    }

    override fun loadStartAd() {
        // not implemented
    }

    override fun setupBannerAd(view: FrameLayout) {
        // not implemented
    }

    override fun createNativeAdHolder(parent: ViewGroup): NativeAdHolder {
        // Returns an EmptyNativeAdHolder, whose initializer and methods all call error().
        return EmptyNativeAdHolder()
    }
}
