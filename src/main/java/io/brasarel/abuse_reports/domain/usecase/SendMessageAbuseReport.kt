/*
 * Contract for reporting a message by id with a reason and free text.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendMessageAbuseReport {
    suspend operator fun invoke(messageId: Long, reason: AbuseReason, comment: String)
}
