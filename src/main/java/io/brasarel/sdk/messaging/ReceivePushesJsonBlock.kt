/*
 * Writes the enabled flag under the key receivePushes when invoked on an EasyJsonBuilder.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.other.EasyJsonBuilder

internal class ReceivePushesJsonBlock(
    private val enabled: Boolean
): (EasyJsonBuilder) -> Unit {
    override fun invoke(json: EasyJsonBuilder) = with(json) {
        "receivePushes" /= enabled
    }
}
