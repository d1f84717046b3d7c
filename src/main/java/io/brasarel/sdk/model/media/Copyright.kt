package io.brasarel.sdk.model.media

/**
 * Copyright status code of a picture and who holds the rights.
 */
data class Copyright(val status: Int, val rightholder: String)
