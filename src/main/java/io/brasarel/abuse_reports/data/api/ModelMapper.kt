/*
 * Turns domain abuse reports into the Jackson-annotated beans that are sent to the report API. The
 * public toBean picks a mapper for each kind by the report's runtime type. Each mapper copies the
 * fields, turns ids into strings with toString, and converts the shared reporter and reason parts
 * through the private toBean overloads. Kotlin chooses among the three toBean overloads by
 * argument type, so the calls inside the mappers reach the private ones. A report kind with no
 * mapper yields null, which ReportAbuseService treats as nothing to send.
 */
package io.brasarel.abuse_reports.data.api

import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.AbuseReport
import io.brasarel.abuse_reports.domain.entity.ChatAbuseReport
import io.brasarel.abuse_reports.domain.entity.CommentAbuseReport
import io.brasarel.abuse_reports.domain.entity.MessageAbuseReport
import io.brasarel.abuse_reports.domain.entity.PostAbuseReport
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.entity.UserAbuseReport

object ModelMapper {
    /**
     * A null channelId stays null here, while chatId is always turned into its string form.
     */
    private fun toChatReportBean(report: ChatAbuseReport) = ChatAbuseReportBean(
        channelId = report.channelId?.toString(),
        channelName = report.channelName,
        chatId = report.chatId.toString(),
        chatName = report.chatName,
        chatType = report.chatType,
        reportedBy = report.reportedBy?.let { toBean(it) },
        reason = toBean(report.reason),
        reporterComment = report.reporterComment,
    )

    /**
     * Unlike the chat and user mappers, this one sends a missing channelId or channelName as an
     * empty string rather than null, so the comment bean never carries null for either field.
     */
    private fun toCommentReportBean(report: CommentAbuseReport) = CommentAbuseReportBean(
        channelId = report.channelId?.toString() ?: "",
        channelName = report.channelName ?: "",
        storyId = report.storyId.toString(),
        storyName = report.storyName,
        postId = report.postId.toString(),
        postType = report.postType,
        postTitle = report.postTitle,
        commentId = report.commentId.toString(),
        commentText = report.commentText,
        commentAuthorId = report.commentAuthorId?.toString(),
        commentAuthorName = report.commentAuthorName,
        reportedBy = report.reportedBy?.let { toBean(it) },
        reason = toBean(report.reason),
        reporterComment = report.reporterComment,
    )

    /**
     * Each field is passed across as it is, with no toString conversion, unlike the other mappers.
     */
    private fun toMessageReportBean(report: MessageAbuseReport) = MessageAbuseReportBean(
        channelId = report.channelId,
        channelName = report.channelName,
        chatId = report.chatId,
        chatName = report.chatName,
        chatType = report.chatType,
        messageId = report.messageId,
        messageText = report.messageText,
        messageAuthorId = report.messageAuthorId,
        messageAuthorName = report.messageAuthorName,
        messageType = report.messageType,
        reportedBy = report.reportedBy?.let { toBean(it) },
        reason = toBean(report.reason),
        reporterComment = report.reporterComment,
    )

    /**
     * Every id is sent in string form, and the reporter and reason go through the same private
     * overloads as in the other kinds.
     */
    private fun toPostReportBean(report: PostAbuseReport) = PostAbuseReportBean(
        channelId = report.channelId.toString(),
        channelName = report.channelName,
        storyId = report.storyId.toString(),
        storyName = report.storyName,
        postId = report.postId.toString(),
        postType = report.postType,
        postTitle = report.postTitle,
        authorId = report.authorId.toString(),
        authorName = report.authorName,
        reportedBy = report.reportedBy?.let { toBean(it) },
        reason = toBean(report.reason),
        reporterComment = report.reporterComment,
    )

    private fun toUserReportBean(report: UserAbuseReport) = UserAbuseReportBean(
        channelId = report.channelId?.toString(),
        channelName = report.channelName,
        reportUserId = report.reportUserId,
        reportUserName = report.reportUserName,
        reportUserEmail = report.reportUserEmail,
        reportedBy = report.reportedBy?.let { toBean(it) },
        reason = toBean(report.reason),
        reporterComment = report.reporterComment,
    )

    /**
     * Checks the runtime subtype in the order listed. Any AbuseReport that is none of these five
     * kinds returns null instead of throwing.
     */
    fun toBean(report: AbuseReport): AbuseReportBean? {
        return when (report) {
            is PostAbuseReport -> toPostReportBean(report)
            is CommentAbuseReport -> toCommentReportBean(report)
            is ChatAbuseReport -> toChatReportBean(report)
            is MessageAbuseReport -> toMessageReportBean(report)
            is UserAbuseReport -> toUserReportBean(report)
            else -> null
        }
    }

    /**
     * Only the id needs converting; email and name are copied unchanged.
     */
    private fun toBean(reporterInfo: ReporterInfo) = ReporterInfoBean(
        id = reporterInfo.id.toString(),
        email = reporterInfo.email,
        name = reporterInfo.name,
    )

    /**
     * Maps each reason value to the bean value of the same name. This when is used as an
     * expression with no else branch, so adding a value to AbuseReason stops compilation until a
     * matching case is added here.
     */
    private fun toBean(reason: AbuseReason) = when (reason) {
        AbuseReason.NudityOrSexualActivity -> AbuseReasonBean.NudityOrSexualActivity
        AbuseReason.HateSpeechOrSymbols -> AbuseReasonBean.HateSpeechOrSymbols
        AbuseReason.ViolenceOrDangerousOrganizations -> AbuseReasonBean.ViolenceOrDangerousOrganizations
        AbuseReason.SaleOfIllegalOrRegulatedGoods -> AbuseReasonBean.SaleOfIllegalOrRegulatedGoods
        AbuseReason.BullyingOrHarassment -> AbuseReasonBean.BullyingOrHarassment
        AbuseReason.IntellectualPropertyViolation -> AbuseReasonBean.IntellectualPropertyViolation
        AbuseReason.SuicideSelfInjuryOrEating -> AbuseReasonBean.SuicideSelfInjuryOrEating
        AbuseReason.ScamOrFraud -> AbuseReasonBean.ScamOrFraud
        AbuseReason.FalseInformation -> AbuseReasonBean.FalseInformation
        AbuseReason.SomethingElse -> AbuseReasonBean.SomethingElse
    }
}
