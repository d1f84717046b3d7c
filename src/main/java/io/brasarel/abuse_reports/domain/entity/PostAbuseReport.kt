/*
 * Carries a report on one post, which is located by its channel, story and post identifiers.
 */
package io.brasarel.abuse_reports.domain.entity

data class PostAbuseReport (
    val channelId: Long,
    val channelName: String,
    val storyId: Long,
    val storyName: String,
    val postId: Long,
    val postType: String,
    val postTitle: String,
    val authorId: Long?,
    val authorName: String?,
    override val reportedBy: ReporterInfo?,
    override val reason: AbuseReason,
    override val reporterComment: String?,
): AbuseReport
