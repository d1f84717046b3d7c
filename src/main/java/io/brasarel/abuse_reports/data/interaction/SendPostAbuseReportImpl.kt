/*
 * Builds a post abuse report from the stored post, its story and channel, and the registered
 * reporter if there is one, then passes it to the report repository. Unlike the message and user
 * variants, it does not switch dispatcher, so it runs in the caller's coroutine context. A post
 * that can't be found ends the call without a report.
 */
package io.brasarel.abuse_reports.data.interaction

import io.brasarel.abuse_reports.data.util.AbuseReportUtil
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.PostAbuseReport
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.repo.PostRepository

internal class SendPostAbuseReportImpl(
    private val postRepo: PostRepository,
    private val contentRepo: ContentRepository,
    private val reportsRepo: ReportAbuseRepository
): SendPostAbuseReport {

    override suspend operator fun invoke(
        postId: Long,
        reason: AbuseReason,
        userComment: String
    ) {
        val postEntity = postRepo.getPost(postId) ?: return
        // The channel comes from the post's own channel, not from Brasarel.activeChannel as in the
        // other report types.
        val channel = contentRepo.getChannel(postEntity.post.channel)
        val me = when {
            Brasarel.isUserRegistered() -> Brasarel.getMeAsync()
            else -> null
        }

        // A missing channel is sent as id -1L and an empty name, whereas the author id and name
        // may stay null.
        val ab = PostAbuseReport(
            channelId = channel?.id ?: -1L,
            channelName = channel?.title ?: "",
            storyId = postEntity.post.story.id,
            storyName = postEntity.post.story.name,
            postId = postEntity.post.id,
            postType = AbuseReportUtil.getPostType(postEntity.post),
            postTitle = AbuseReportUtil.getPostTitle(postEntity.post),
            authorId = postEntity.post.author?.id,
            authorName = postEntity.post.author?.name,
            reason = reason,
            reporterComment = userComment,
            reportedBy = me?.let {
                ReporterInfo(
                    id = it.id,
                    email = it.email,
                    name = it.name
                )
            },
        )
        reportsRepo.sendReport(ab)
    }
}
