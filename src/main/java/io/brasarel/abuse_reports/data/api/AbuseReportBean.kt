/*
 * Defines what every abuse report holds and lets Jackson pick the concrete class from the JSON
 * "type" property. For example, {"type":"chat", ...} becomes a ChatAbuseReportBean.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(value = PostAbuseReportBean::class, name = "post"),
    JsonSubTypes.Type(value = CommentAbuseReportBean::class, name = "comment"),
    JsonSubTypes.Type(value = ChatAbuseReportBean::class, name = "chat"),
    JsonSubTypes.Type(value = MessageAbuseReportBean::class, name = "message"),
    JsonSubTypes.Type(value = UserAbuseReportBean::class, name = "user"),
)
interface AbuseReportBean {
    /**
     * Reporter and comment may be null; reason is the one member every report must have.
     */
    val reportedBy: ReporterInfoBean?
    val reporterComment: String?
    val reason: AbuseReasonBean
}
