/*
 * Gson deserializer that turns an image JSON object into an ImageBean and accepts two payload
 * shapes. Objects with a phone property are read as OldImage, a nested-variant shape in which the
 * phone entry supplies the size and url. All other objects are read as the flat NewImage shape.
 * Both paths use the context's default deserialization followed by mapToImageBean. Any failure
 * along the way gives null instead of an exception.
 */
package io.brasarel.sdk.v2.data.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import io.kit.base.LOG
import io.brasarel.sdk.other.hasProperty
import io.brasarel.sdk.other.optLong
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

import java.lang.reflect.Type

class ImageBeanJsonAdapter : JsonDeserializer<ImageBean> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ImageBean? {
        if (json == null) return null
        if (json.isJsonNull) return null
        if (!json.isJsonObject) return null
        // An object for which optLong("id") gives null is rejected before any shape detection
        // runs.
        if (json.optLong("id") == null) return null

        // The presence of phone alone decides the shape; desktop and tablet are not checked.
        val hasPhone = json.hasProperty("phone")

        // An exception from deserializing or mapping is caught here and returns null, so one
        // malformed image yields a null bean while the surrounding parse continues.
        try {
            return if (hasPhone) {
                context.deserialize<OldImage>(json, OldImage::class.java)
                        .mapToImageBean()
            } else {
                context.deserialize<NewImage>(json, NewImage::class.java)
                        .mapToImageBean()
            }
        } catch (e: Exception) {
            // The exception is logged at debug level only, so a dropped image leaves no trace at
            // higher log levels.
            LOG.d("ImageBeanJsonAdapter", "Filed to process image", e)

            return null
        }
    }

    private data class NewImage(
            @SerializedName("id") val id: Long,
            @SerializedName("height") val height: Int,
            @SerializedName("width") val width: Int,
            @SerializedName("rightholder") val rightholder: String,
            @SerializedName("status") val status: String,
            @SerializedName("statusCopyright") val statusCopyright: Int,
            @SerializedName("thumb") val thumb: String,
            @SerializedName("url") val url: String) {
        /**
         * The arguments are positional in the order id, height, width, which matches the named
         * arguments OldImage passes.
         */
        fun mapToImageBean(): ImageBean = ImageBean(id, height, width, rightholder,
                status, statusCopyright, thumb, url)
    }

    private data class OldImage(
            @SerializedName("id") val id: Long,
            @SerializedName("statusCopyright") val statusCopyright: Int,
            @SerializedName("rightholder") val rightholder: String,
            @SerializedName("status") val status: String,
            @SerializedName("thumb") val thumb: String,
            @SerializedName("desktop") val desktop: Image,
            @SerializedName("phone") val phone: Image,
            @SerializedName("tablet") val tablet: Image) {

        /**
         * Height, width and url come from the phone variant. For example, phone {width 640, height
         * 480, url u} yields an ImageBean 640 wide and 480 high with url u.
         */
        fun mapToImageBean(): ImageBean = ImageBean(
                id = id,
                height = phone.height,
                width = phone.width,
                rightholder = rightholder,
                status = status,
                statusCopyright = statusCopyright,
                thumb = thumb,
                url = phone.url
        )

        /**
         * The entry has the same structure for each of desktop, phone and tablet.
         */
        data class Image(
                @SerializedName("width") val width: Int,
                @SerializedName("height") val height: Int,
                @SerializedName("jpg") val jpg: String,
                @SerializedName("url") val url: String)
    }
}
