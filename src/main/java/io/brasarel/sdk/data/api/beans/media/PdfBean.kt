/*
 * Jackson reads PDF media JSON into three nullable constructor fields and ignores unknown keys;
 * unlike ImageBean, these parameters have no default values.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PdfBean(
	@JsonProperty("url")
	val url: String?,

	@JsonProperty("originalFilename")
	val originalFilename: String?,

	@JsonProperty("originalUrl")
	val originalUrl: String?
)
