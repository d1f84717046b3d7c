/*
 * A closed set of transcoding events: success with a file, progress, or error.
 */
package io.brasarel.sdk.util

sealed class TranscoderCallback
