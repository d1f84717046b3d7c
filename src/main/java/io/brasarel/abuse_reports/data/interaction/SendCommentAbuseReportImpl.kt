/*
 * Builds and sends an abuse report about one comment. The comment is looked up in two places: the
 * comment repository and the post repository's post comments. Its post and channel are then
 * resolved from the post id. Each comment field prefers the comment repository's record, then the
 * post comment, then a placeholder. This runs on the caller's dispatcher, and nothing is sent when
 * neither source has the comment or the post cannot be loaded.
 */
package io.brasarel.abuse_reports.data.interaction

import io.brasarel.abuse_reports.data.util.AbuseReportUtil
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.CommentAbuseReport
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.repo.PostRepository
import io.brasarel.sdk.v2.domain.repos.CommentRepository

internal class SendCommentAbuseReportImpl(
    private val commentRepo: CommentRepository,
    private val postRepository: PostRepository,
    private val reportsRepo: ReportAbuseRepository,
    private val contentRepo: ContentRepository,
) : SendCommentAbuseReport {
    override suspend fun invoke(
        commentId: Long,
        reason: AbuseReason,
        userComment: String
    ) {
        // Both lookups use the same id and both always run, and either may return null.
        val comment = commentRepo.getComment(commentId)
        val postComment = postRepository.getPostComment(commentId)

        // The post id comes from comment.itemId first, else from postComment.postId; if both are
        // null the function returns without sending.
        val postId = comment?.itemId ?: postComment?.postId ?: return

        // A missing post wrapper or a null post inside it both end the call here without a report.
        val post = postRepository.getPost(postId)?.post

        if (post == null) {
            return
        }

        val channel = contentRepo.getChannel(post.channel)

        // An unregistered user gives a null user, so reportedBy below becomes null.
        val user = if (Brasarel.isUserRegistered())
            Brasarel.getMeAsync() else null

        // If only the post comment was found, the comment fields come from it. A field absent from
        // both sources becomes -1 for ids or "" for text and names.
        val commentAbuseReport = CommentAbuseReport (
            channelId = channel?.id,
            channelName = channel?.title,
            storyId = post.story.id,
            storyName = post.story.name,
            postId = post.id,
            postType = AbuseReportUtil.getPostType(post),
            postTitle = AbuseReportUtil.getPostTitle(post),
            authorId = post.author?.id,
            authorName = post.author?.name,
            commentId = comment?.id ?: postComment?.id ?: -1,
            commentText = comment?.content ?: postComment?.text ?: "",
            commentAuthorId = comment?.author?.id ?: postComment?.author?.id ?: -1L,
            commentAuthorName = comment?.author?.name ?: postComment?.author?.name ?: "",
            reportedBy = user?.let { u ->
                // create reporter.
                ReporterInfo(u.id, u.email, u.name)
            },
            reason = reason,
            reporterComment = userComment
        )

        reportsRepo.sendReport(commentAbuseReport)
    }
}
