package io.brasarel.abuse_reports.domain.entity

/**
 * Represents an abuse report for comment based content
 *
 * @param channelId The ID of the channel that owns the corresponding story
 * @param channelName The name of the channel that owns the corresponding story
 * @param storyId The ID of the story containing the post
 * @param storyName The name of the story containing the post
 * @param postId The ID of the post containing the comment
 * @param postType A description like "Article post", "Social post", etc
 * @param postTitle The title or headline of the post
 * @param authorId The ID of the author. Might be null if not available.
 * @param authorName The name of the author. Might be null if not available.
 * @param commentId The ID of the comment
 * @param commentText The text content of the comment
 * @param commentAuthorId The ID of the comment's author. Might be null if not available.
 * @param commentAuthorName The name of the comment's author. Might be null if not available.
 * @param reportedBy Information about the person reporting the content; may be null
 * @param reason The predefined reason why the user is reporting the content
 * @param reporterComment Optional additional comment from the reporter about the content
 */
data class CommentAbuseReport(
    val channelId: Long?,
    val channelName: String?,
    val storyId: Long,
    val storyName: String,
    val postId: Long,
    val postType: String,
    val postTitle: String,
    val authorId: Long?,
    val authorName: String?,
    val commentId: Long,
    val commentText: String,
    val commentAuthorId: Long?,
    val commentAuthorName: String?,
    override val reportedBy: ReporterInfo?,
    override val reason: AbuseReason,
    override val reporterComment: String?,
): AbuseReport
