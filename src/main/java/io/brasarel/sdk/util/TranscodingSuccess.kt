/*
 * A success event holding the resulting file, either the original or the transcoded temporary
 * output.
 */
package io.brasarel.sdk.util

import java.io.File

class TranscodingSuccess(val file: File) : TranscoderCallback()
