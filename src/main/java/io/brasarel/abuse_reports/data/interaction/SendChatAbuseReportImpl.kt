/*
 * Builds and sends an abuse report about one chat. The chat is looked up in the local database
 * first and then on the server for the active channel. The report also carries the active
 * channel's id and title and, for a registered user, the reporter's id, email and name. All
 * lookups and the send run on the IO dispatcher, and nothing is sent when the chat cannot be
 * found.
 */
package io.brasarel.abuse_reports.data.interaction

import io.brasarel.abuse_reports.data.util.AbuseReportUtil
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.ChatAbuseReport
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.data.cache.asTable
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendChatAbuseReportImpl(
    private val contentRepo: ContentRepository,
    private val reportsRepo: ReportAbuseRepository,
    private val db: AppDatabase,
    private val chatRepo: ChatRepository,
) : SendChatAbuseReport {

    override suspend fun invoke(
        chatId: Long,
        reason: AbuseReason,
        userComment: String,
    ) {
        // The suspend call returns only after sendReport finishes, because every step runs inside
        // this IO block.
        withContext(Dispatchers.IO) {
            // A chat the app has not stored (a public chat the user has not joined) is read from
            // the server.
            val chat = db.chatsDao().getChatById(chatId)
                ?: chatRepo.getChatByIdFromRemote(Brasarel.getActiveChannel(), chatId)?.asTable()
            // When neither the database nor the server yields the chat, the method returns without
            // sending and gives the caller no error.
            if (chat == null) {
                return@withContext
            }

            // The active channel is read again here, apart from the remote lookup above.
            val activeCh = Brasarel.getActiveChannel()
            val channel = contentRepo.getChannel(activeCh)

            // For an unregistered user reportedBy stays null, so the report is sent without a
            // reporter.
            val user = if (Brasarel.isUserRegistered())
                Brasarel.getMeAsync() else null
            val reporterInfo = user?.let {
                // create reporter.
                ReporterInfo(it.id, it.email, it.name)
            }

            // channelId and channelName are null when getChannel returns null, and the chat type
            // is derived from the chat table row.
            val report = ChatAbuseReport(
                channelId = channel?.id,
                channelName = channel?.title,
                chatId = chat.id,
                chatName = chat.name,
                chatType = AbuseReportUtil.getChatType(chat),
                reportedBy = reporterInfo,
                reason = reason,
                reporterComment = userComment
            )

            reportsRepo.sendReport(report)
        }
    }
}
