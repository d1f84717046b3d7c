/*
 * Holds a story and its author as read from JSON by Gson, with each @SerializedName key naming the
 * JSON field a property is filled from; the nested author type is reached only through the story's
 * author property.
 */
package io.brasarel.sdk.v2.data.api.content.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Property itemsCount is filled from the JSON key itemsNum. Because items is typed List<Any>, Gson
 * fills it with its default types, such as maps for objects and Double for numbers.
 */
data class StoryBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("channelId")
    val channelId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("image")
    val image: ImageBean?,
    @SerializedName("status")
    val status: String,
    @SerializedName("author")
    val author: StoryAuthorBean,
    @SerializedName("created")
    val created: Date,
    @SerializedName("updated")
    val updated: Date,
    @SerializedName("position")
    val position: Int,
    @SerializedName("items")
    val items: List<Any>,
    @SerializedName("itemsNum")
    val itemsCount: Int,
    @SerializedName("readOnly")
    val readOnly: Boolean,
    @SerializedName("allowAccessToEditorLimited")
    val allowAccessToEditorLimited: Boolean,
    @SerializedName("allowComment")
    val allowComment: Boolean,
    @SerializedName("includeInNewsFeed")
    val includeInNewsFeed: Boolean
) {

    /**
     * Only image is nullable here.
     */
    data class StoryAuthorBean(
        @SerializedName("id")
        val id: Long,
        @SerializedName("image")
        val image: ImageBean?,
        @SerializedName("imageId")
        val imageId: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("role")
        val role: String,
        @SerializedName("url")
        val url: String
    )

}
