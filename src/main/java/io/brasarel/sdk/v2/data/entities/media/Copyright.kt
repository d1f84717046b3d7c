package io.brasarel.sdk.v2.data.entities.media

data class Copyright(
	val status: Int,
	val holder: String,
)
