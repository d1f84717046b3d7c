/*
 * Contract for reporting a post by id with a reason and comment.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendPostAbuseReport {
    suspend operator fun invoke(postId: Long, reason: AbuseReason, comment: String)
}
