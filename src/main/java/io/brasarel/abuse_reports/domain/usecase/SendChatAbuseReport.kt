/*
 * Contract for reporting a chat by id with a reason and comment.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendChatAbuseReport {
    suspend operator fun invoke(chatId: Long, reason: AbuseReason, comment: String)
}
