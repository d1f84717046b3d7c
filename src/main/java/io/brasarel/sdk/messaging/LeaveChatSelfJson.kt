/*
 * A reusable builder function that applies EasyJsonBuilder's /= operator to the key "self" with
 * value true.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.other.EasyJsonBuilder

internal object LeaveChatSelfJson: Function1<EasyJsonBuilder, Unit> {
    override fun invoke(json: EasyJsonBuilder) {
        with(json) { "self" /= true }
    }

}
