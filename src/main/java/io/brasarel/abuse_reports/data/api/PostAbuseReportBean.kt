/*
 * Holds the wire form of a post report, which ModelMapper builds and Jackson writes under the key
 * named on each property.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only authorId and authorName may be null here, beside the optional reporter fields it shares
 * through AbuseReportBean.
 */
data class PostAbuseReportBean (
    @JsonProperty("channelId")
    val channelId: String,
    @JsonProperty("channelName")
    val channelName: String,
    @JsonProperty("storyId")
    val storyId: String,
    @JsonProperty("storyName")
    val storyName: String,
    @JsonProperty("postId")
    val postId: String,
    @JsonProperty("postType")
    val postType: String,
    @JsonProperty("postTitle")
    val postTitle: String,
    @JsonProperty("authorId")
    val authorId: String?,
    @JsonProperty("authorName")
    val authorName: String?,
    @JsonProperty("reportedBy")
    override val reportedBy: ReporterInfoBean?,
    @JsonProperty("reason")
    override val reason: AbuseReasonBean,
    @JsonProperty("reporterComment")
    override val reporterComment: String?,
): AbuseReportBean
