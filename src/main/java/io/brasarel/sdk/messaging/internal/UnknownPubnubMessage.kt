/*
 * Wraps the pretty-printed text of a JSON element that was not an object.
 */
package io.brasarel.sdk.messaging.internal

class UnknownPubnubMessage(
    val entry: String
) : PubnubMessage
