/*
 * Immutable Jackson data class for image media JSON, whose constructor parameters all default to
 * null, so missing keys leave fields null and unknown keys are ignored.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ImageBean(
	@JsonProperty("id")
	val id: Long? = null,

	@JsonProperty("status")
	val status: Status? = null,

	@JsonProperty("rightholder")
	val rightholder: String? = null,

	@JsonProperty("width")
	val width: Int? = null,

	@JsonProperty("height")
	val height: Int? = null,

	@JsonProperty("url")
	val url: String? = null,

	@JsonProperty("thumb")
	val thumb: String? = null
) {
	/**
	 * The status strings ok, error and processing bind to these constants.
	 */
	enum class Status {
		@JsonProperty("ok")
		Ok,
		
		@JsonProperty("error")
		Error,
		
		@JsonProperty("processing")
		Processing
	}
}
