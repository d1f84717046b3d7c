/*
 * Carries a shared quote: the quoted text, its source, the person's name, handle and image, a
 * creation string and a link, plus an optional image URL or local file.
 */
package io.brasarel.sdk.sharing.drafts

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * imageFile has no SerializedName, so Gson uses its property name.
 */
data class SocialDraft(
 @SerializedName("headline")    override val comment: String?,
 @SerializedName("type")        override var type: DraftType,
 @SerializedName("url")         var url: String,
 @SerializedName("quote")       val quote:String,
 @SerializedName("quoteSource") val quoteSource: String,
 @SerializedName("quotePerson")  val quotePersonName: String,
 @SerializedName("quotePersonHandle") val quotePersonHandle: String,
 @SerializedName("quotePersonImage")  val quotePersonImage: String,
 @SerializedName("quoteCreated")  val quoteCreated: String,
 @SerializedName("image") val image: String?,
 val imageFile: File?
): Draft
