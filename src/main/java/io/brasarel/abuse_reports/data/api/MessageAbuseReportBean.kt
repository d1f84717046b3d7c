/*
 * Carries one report against a chat message as a Jackson-mapped data class that fills the same
 * three AbuseReportBean members as the comment report.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the comment report, identifiers are Long values and the message author is non-null, while
 * the channel id and channel name may be null.
 */
data class MessageAbuseReportBean(
    @JsonProperty("channelId")
    val channelId: Long?,
    @JsonProperty("channelName")
    val channelName: String?,
    @JsonProperty("chatId")
    val chatId: Long,
    @JsonProperty("chatName")
    val chatName: String,
    @JsonProperty("chatType")
    val chatType: String,
    @JsonProperty("messageId")
    val messageId: Long,
    @JsonProperty("messageText")
    val messageText: String,
    @JsonProperty("messageAuthorId")
    val messageAuthorId: Long,
    @JsonProperty("messageAuthorName")
    val messageAuthorName: String,
    @JsonProperty("messageType")
    val messageType: String,
    @JsonProperty("reportedBy")
    override val reportedBy: ReporterInfoBean?,
    @JsonProperty("reason")
    override val reason: AbuseReasonBean,
    @JsonProperty("reporterComment")
    override val reporterComment: String?
) : AbuseReportBean
