/*
 * Carries a report on one chat message and implements AbuseReport's reporter, reason and comment
 * properties.
 */
package io.brasarel.abuse_reports.domain.entity

data class MessageAbuseReport (
    val channelId: Long?,
    val channelName: String?,
    val chatId: Long,
    val chatName: String,
    val chatType: String,
    val messageId: Long,
    val messageText: String,
    val messageAuthorId: Long,
    val messageAuthorName: String,
    val messageType: String,
    override val reportedBy: ReporterInfo?,
    override val reason: AbuseReason,
    override val reporterComment: String?,
): AbuseReport
