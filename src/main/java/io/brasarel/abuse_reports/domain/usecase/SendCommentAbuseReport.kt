/*
 * Contract for reporting a comment by id with a reason and free text.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendCommentAbuseReport {
    suspend operator fun invoke(commentId: Long, reason: AbuseReason, comment: String)
}
