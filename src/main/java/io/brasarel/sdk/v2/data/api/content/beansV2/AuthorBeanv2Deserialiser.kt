/*
 * Turns an author JSON object into AuthorBeanv2 by reading it as a tree and taking each field by
 * its property name, with a fallback for absent keys.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.io.IOException

class AuthorBeanv2Deserialiser: JsonDeserializer<AuthorBeanv2>() {
	private var mapper: ObjectMapper = ObjectMapper()
	@Throws(IOException::class)
	override fun deserialize(jp: JsonParser, ctx: DeserializationContext): AuthorBeanv2? {
		val node: JsonNode = jp.codec.readTree(jp)
		
		// authors of type "api" are not real users
		if(node["type"]?.textValue() == "api") {
			// A null result leaves the owning post's nullable author empty, so
			// {"type":"api","id":5} yields no author.
			return null
		}
		
		// Missing keys give id -1, an empty name and email, and a null image. A non-text name or
		// email also becomes empty because textValue returns null.
		return AuthorBeanv2(
				id = node[AuthorBeanv2::id.name]?.longValue() ?: -1,
				name = node[AuthorBeanv2::name.name]?.textValue() ?: "",
				email = node[AuthorBeanv2::email.name]?.textValue() ?: "",
				image = node[AuthorBeanv2::image.name]?.let {
					mapper.convertValue(it, ImageBean::class.java)
				}
		)
	}
}
