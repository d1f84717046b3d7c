/*
 * Decodes a post in two steps: it reads the whole JSON object into a tree, then picks a concrete
 * post class by its type text and converts that same tree into the class.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class PostBeanV2Deserialiser: JsonDeserializer<PostBeanV2>(){
    override fun deserialize(jp: JsonParser, ctx: DeserializationContext): PostBeanV2? {
        val codec = jp.codec
        // Reading the object into a tree lets the type field be checked first and the node then be
        // bound by treeToValue without reading the input again.
        val node =  codec.readTree<JsonNode>(jp)
        when(node.get("type").textValue()){
            "editorial" -> { return codec.treeToValue(node, TextPostBeanV2::class.java)}
            "article" -> { return codec.treeToValue(node, ArticlePostBeanV2::class.java)}
            "audio" -> { return codec.treeToValue(node, AudioPostBeanV2::class.java)}
            "image" -> { return codec.treeToValue(node, ImagePostBeanV2::class.java)}
            "quote" -> { return codec.treeToValue(node, SocailPostBeanV2::class.java)}
            "video" -> { return codec.treeToValue(node, VideoPostBeanV2::class.java)}
        }
        // Reached only when type matches none of the six cases; the raw JSON is printed and null
        // comes back instead of a post.
        println(node.toString())
        return null
    }
}
