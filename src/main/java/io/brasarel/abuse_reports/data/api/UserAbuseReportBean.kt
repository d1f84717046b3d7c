/*
 * Holds one user abuse report as JSON, with Jackson binding each key through JsonProperty; the
 * channel fields, reporter and comment are nullable, while the reported user's ID, name and email
 * are not.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON keys "userID", "userName" and "userEmail" map to the reportUser properties, so renaming
 * those properties leaves the JSON format unchanged.
 */
data class UserAbuseReportBean(
  @JsonProperty("channelId") val channelId: String?,
  @JsonProperty("channelName") val channelName: String?,
  @JsonProperty("userID") val reportUserId: String,
  @JsonProperty("userName") val reportUserName: String,
  @JsonProperty("userEmail") val reportUserEmail: String,
  @JsonProperty("reportedBy") override val reportedBy: ReporterInfoBean?,
  @JsonProperty("reason") override val reason: AbuseReasonBean,
  @JsonProperty("reporterComment") override val reporterComment: String?
): AbuseReportBean
