/*
 * Takes two counts and discards them, so calling it has no effect.
 */
package io.brasarel.sdk.messaging

internal fun ignoreConnectingStatus(
    @Suppress("UNUSED_PARAMETER") ignored: Int,
    @Suppress("UNUSED_PARAMETER") dismissed: Int
){
    // no op.
}
