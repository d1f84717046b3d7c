/*
 * Define the JSON shapes of a post's media items, read and written through Jackson by the property
 * names given in each annotation. Image, Video and Audio share holder, width, height and url
 * fields, with Video and Audio adding an optional thumb and Audio adding a duration; Pdf stands
 * apart, with every field nullable.
 */
package io.brasarel.sdk.data.db.tables

import com.fasterxml.jackson.annotation.JsonProperty

class PostTableMedia {

    /**
     * Constructor defaults of 16 and 9 apply whenever width or height is left out.
     */
    data class Image(
        @JsonProperty("holder") val holder: String,
        @JsonProperty("width") val width: Int = 16,
        @JsonProperty("height") val height: Int = 9,
        @JsonProperty("url") val url: String
    )

    data class Video(
        @JsonProperty("holder") val holder: String,
        @JsonProperty("width") val width: Int = 16,
        @JsonProperty("height") val height: Int = 9,
        @JsonProperty("url") val url: String,
        @JsonProperty("thumb") val thumb: String?,
    )

    data class Audio(
        @JsonProperty("holder") val holder: String,
        @JsonProperty("width") val width: Int = 16,
        @JsonProperty("height") val height: Int = 9,
        @JsonProperty("url") val url: String,
        @JsonProperty("thumb") val thumb: String?,
        @JsonProperty("duration") val duration: Long
    )

    /**
     * Unlike the other shapes, no field is required, so a Pdf can exist with url, name and link
     * all null.
     */
    data class Pdf(
        @JsonProperty("url") val url: String?,
        @JsonProperty("name") val name: String?,
        @JsonProperty("link") val link: String?
    )
}
