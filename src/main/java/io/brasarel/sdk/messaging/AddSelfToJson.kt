/*
 * Writes the key "self" with value true through the builder's /= operator.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.other.EasyJsonBuilder

internal fun EasyJsonBuilder.addSelfToJson(){
    "self" /= true
}
