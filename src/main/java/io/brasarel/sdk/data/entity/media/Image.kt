package io.brasarel.sdk.data.entity.media

data class Image(
    val width: Int,
    val height: Int,
    val url: String,
    val thumb: String,
    val copyright: String?
)
