/*
 * Carries one report against a comment as a data class that Jackson maps to and from JSON, with
 * each key pinned by @JsonProperty to the name of its property.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every identifier here is a String; only the comment author's id and name, the reporter and the
 * reporter comment are nullable, while reason is declared non-null.
 */
data class CommentAbuseReportBean(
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
    @JsonProperty("commentId")
    val commentId: String,
    @JsonProperty("commentText")
    val commentText: String,
    @JsonProperty("commentAuthorId")
    val commentAuthorId: String?,
    @JsonProperty("commentAuthorName")
    val commentAuthorName: String?,
    @JsonProperty("reportedBy")
    override val reportedBy: ReporterInfoBean?,
    @JsonProperty("reason")
    override val reason: AbuseReasonBean,
    @JsonProperty("reporterComment")
    override val reporterComment: String?
) : AbuseReportBean
