/*
 * Exception that carries an integer reason code for a failed ad load.
 */
package io.brasarel.app.commercial

class AdsFailedToLoadAd(val reason: Int) : Exception()
