/*
 * Holds a post author's id, name, email and optional image. Jackson builds it through
 * AuthorBeanv2Deserialiser, which looks each field up by its Kotlin property name.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = AuthorBeanv2Deserialiser::class)
data class AuthorBeanv2(
		@JsonProperty("id") val id: Long,
		@JsonProperty("name") val name: String,
		@JsonProperty("email") val email: String,
		@JsonAlias("avatar") @JsonProperty("image") val image: ImageBean?
)
