/*
 * A chat abuse report, built when the JSON "type" is "chat". The channel id and name may be null,
 * but the chat id, name and type are required strings.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ChatAbuseReportBean(
    @JsonProperty("channelId") val channelId: String?,
    @JsonProperty("channelName") val channelName: String?,
    @JsonProperty("chatId") val chatId: String,
    @JsonProperty("chatName") val chatName: String,
    @JsonProperty("chatType") val chatType: String,
    @JsonProperty("reportedBy") override val reportedBy: ReporterInfoBean?,
    @JsonProperty("reason") override val reason: AbuseReasonBean,
    @JsonProperty("reporterComment") override val reporterComment: String?,
): AbuseReportBean
