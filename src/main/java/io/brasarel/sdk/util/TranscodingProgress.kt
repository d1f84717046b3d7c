/*
 * A progress event carrying the value from the transcoder's progress callback.
 */
package io.brasarel.sdk.util

class TranscodingProgress(val progress: Double) : TranscoderCallback()
