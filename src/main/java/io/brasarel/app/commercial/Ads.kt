/*
 * Contract for the app's ads: setup, native ad offset and units per position, interstitial, start
 * and banner ads, and holders that show native ads.
 */
package io.brasarel.app.commercial

import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope

interface Ads {
    fun init(app: Application)

    fun nativeAdOffset(): Int

    fun nativeAdUnits(position: Int): List<String>

    suspend fun loadInterstitialAd()

    suspend fun loadNativeAd(unitId: String): AdsNativeAdLoadResult

    suspend fun loadNativeAds(scope: CoroutineScope, units: List<String>): List<Any>

    fun loadStartAd()

    fun setupBannerAd(view: FrameLayout)

    fun createNativeAdHolder(parent: ViewGroup): NativeAdHolder
}
