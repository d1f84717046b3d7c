package io.brasarel.abuse_reports.domain.entity

/**
 * Represents an abuse report for chat based content
 *
 * @param channelId The ID of the channel; may be null
 * @param channelName The name of the channel; may be null
 * @param chatId The ID of the chat (direct or group) where the content resides
 * @param chatName The name of the chat (direct or group) where the content resides
 * @param chatType Description of the chat type, like "Direct messages" or "Private Group"
 * @param reportedBy Information about the person reporting the content; may be null
 * @param reason The predefined reason why the user is reporting the content
 * @param reporterComment Optional additional comment from the reporter about the content
 */
data class ChatAbuseReport(
    val channelId: Long?,
    val channelName: String?,
    val chatId: Long,
    val chatName: String,
    val chatType: String,
    override val reportedBy: ReporterInfo?,
    override val reason: AbuseReason,
    override val reporterComment: String?,
): AbuseReport
