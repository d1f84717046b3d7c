/*
 * Gson-mapped story where JSON "id" fills itemId, alongside its title.
 */
package io.brasarel.sdk.net.beans.share

import com.google.gson.annotations.SerializedName

class StoryBean(
    @SerializedName("id")
    val itemId: Long,
    @SerializedName("title")
    val title: String,
)
