/*
 * Exposes the report screen's selectable reasons and forwards a submitted report to the use case
 * for its target kind: chat, comment, message, post or user. Every report method runs its use case
 * on Dispatchers.IO inside withContext, so callers need a coroutine. The methods take text,
 * reason, id, while the use cases take id, reason, comment, so the named arguments carry the
 * mapping.
 */
package io.brasarel.abuse_reports.ui

import androidx.lifecycle.ViewModel

import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.abuse_reports.ui.models.AbuseReportReason
import io.brasarel.abuse_reports.ui.util.getDescription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AbuseReportViewModel(
    private val sendPostAbuseReport: SendPostAbuseReport,
    private val sendCommentAbuseReport: SendCommentAbuseReport,
    private val sendChatAbuseReport: SendChatAbuseReport,
    private val sendMessageAbuseReport: SendMessageAbuseReport,
    private val sendUserAbuseReport: SendUserAbuseReport,
) : ViewModel() {

    /**
     * Built once when the view model is created, pairing every AbuseReason value with the text
     * from getDescription, in the enum's declaration order.
     */
    val abuseReasons = AbuseReason.values().map {
        AbuseReportReason(it, it.getDescription())
    }

    suspend fun reportChatAbuseReport(txt: String, abuseReason: AbuseReason, chatId: Long) {
        // withContext suspends until the use case returns, so an exception from it reaches the
        // caller; the other four methods behave the same way.
        withContext(Dispatchers.IO) {
            sendChatAbuseReport(
                chatId = chatId,
                reason = abuseReason,
                comment = txt
            )
        }
    }

    suspend fun reportCommentAbuseReport(txt: String, abuseReason: AbuseReason, commentId: Long) {
        withContext(Dispatchers.IO) {
            sendCommentAbuseReport(
                commentId = commentId,
                reason = abuseReason,
                comment = txt
            )
        }
    }

    suspend fun reportMessageAbuseReport(txt: String, abuseReason: AbuseReason, messageId: Long) {
        withContext(Dispatchers.IO) {
            sendMessageAbuseReport(
                messageId = messageId,
                reason = abuseReason,
                comment = txt
            )
        }
    }

    suspend fun reportPostAbuseReport(txt: String, abuseReason: AbuseReason, postId: Long) {
        withContext(Dispatchers.IO) {
            sendPostAbuseReport(
                postId = postId,
                reason = abuseReason,
                comment = txt
            )
        }
    }

    /**
     * txt is passed through unchanged as the comment, even when it is empty.
     */
    suspend fun reportUserAbuseReport(txt: String, abuseReason: AbuseReason, userId: Long) {
        withContext(Dispatchers.IO) {
            sendUserAbuseReport(
                userId = userId,
                reason = abuseReason,
                comment = txt
            )
        }
    }
}
