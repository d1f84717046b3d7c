/*
 * Gson-mapped channel whose JSON "id" fills itemId, with its stories list.
 */
package io.brasarel.sdk.net.beans.share

import com.google.gson.annotations.SerializedName

class ChannelBean(
    @SerializedName("id")
    val itemId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("stories")
    val stories: List<StoryBean>,
)
