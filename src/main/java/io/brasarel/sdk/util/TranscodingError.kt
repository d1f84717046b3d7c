/*
 * An error event wrapping the throwable that stopped or prevented transcoding.
 */
package io.brasarel.sdk.util

class TranscodingError(val throwable: Throwable) : TranscoderCallback()
