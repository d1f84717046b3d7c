/*
 * Single app-wide Ads instance that forwards every call to an AdsImpl.
 */
package io.brasarel.app.commercial

object AdsManager : Ads by AdsImpl()
