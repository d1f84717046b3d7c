/*
 * Builds a message abuse report from the locally stored message and chat, the active channel and,
 * when a user is registered, the reporter's identity, then hands it to the report repository. All
 * lookups run on the IO dispatcher. If the message or its chat is missing, the call ends quietly
 * and nothing is sent.
 */
package io.brasarel.abuse_reports.data.interaction

import io.brasarel.abuse_reports.data.util.AbuseReportUtil
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.MessageAbuseReport
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendMessageAbuseReportImpl(
    private val contentRepo: ContentRepository,
    private val reportsRepo: ReportAbuseRepository,
    private val db: AppDatabase
): SendMessageAbuseReport {

    override suspend operator fun invoke(
        messageId: Long,
        reason: AbuseReason,
        userComment: String
    ) = withContext(Dispatchers.IO) {
        // The message has to be loaded first because the chat is found through message.chatId; a
        // null from either lookup returns Unit without sending a report.
        val message = db.messagingDao().getMessageById(messageId) ?: return@withContext
        val chat = db.chatsDao().getChatById(message.chatId) ?: return@withContext
        val channel = contentRepo.getChannel(Brasarel.activeChannel)

        // For an unregistered user this stays null, so reportedBy is sent as null instead of with
        // placeholder identity fields.
        val me = when {
            Brasarel.isUserRegistered() -> Brasarel.getMeAsync()
            else -> null
        }
        val reporterInfo = me?.let {
            ReporterInfo(
                id = it.id,
                email = it.email,
                name = it.name
            )
        }

        // The channel fields stay null when the active channel can't be resolved, while a null
        // message text is sent as an empty string.
        val msgAb = MessageAbuseReport(
            channelId = channel?.id,
            channelName = channel?.title,
            chatId = chat.id,
            chatName = chat.name,
            chatType = AbuseReportUtil.getChatType(chat),
            messageId = message.id,
            messageText = message.text.orEmpty(),
            messageAuthorId = message.author.id,
            messageAuthorName = message.author.name,
            messageType = AbuseReportUtil.getMessageType(message.type),
            reportedBy = reporterInfo,
            reason = reason,
            reporterComment = userComment
        )
        reportsRepo.sendReport(msgAb)
    }
}
