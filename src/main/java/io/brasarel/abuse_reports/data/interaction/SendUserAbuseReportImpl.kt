/*
 * Builds a user abuse report for the given user id, tagged with the active channel and the
 * registered reporter if there is one, and sends it through the report repository on the IO
 * dispatcher. Unlike the message and post reports, an unknown user does not stop the report.
 */
package io.brasarel.abuse_reports.data.interaction

import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.entity.UserAbuseReport
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendUserAbuseReportImpl(
    private val contentRepo: ContentRepository,
    private val reportsRepo: ReportAbuseRepository,
    private val usersRepo: UsersRepository
): SendUserAbuseReport {

    override suspend operator fun invoke(
        userId: Long,
        reason: AbuseReason,
        userComment: String
    ) = withContext(Dispatchers.IO) {
        // This may be null; the report still goes out, with an empty name and email.
        val u = usersRepo.getUserById(userId)
        val channel = contentRepo.getChannel(Brasarel.activeChannel)
        val me = when {
            Brasarel.isUserRegistered() -> Brasarel.getMeAsync()
            else -> null
        }
        val userAb = UserAbuseReport(
            channelId = channel?.id,
            channelName = channel?.title,
            reportUserId = userId.toString(),
            reportUserName = u?.name ?:  "",
            reportUserEmail = u?.email ?: "",
            reason = reason,
            reporterComment = userComment,
            reportedBy = me?.let {
                ReporterInfo(
                    id = it.id,
                    email = it.email,
                    name = it.name
                )
            }
        )
        reportsRepo.sendReport(userAb)
    }
}
