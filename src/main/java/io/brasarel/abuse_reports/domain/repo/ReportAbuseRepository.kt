/*
 * Declares the suspending contract for submitting one built abuse report.
 */
package io.brasarel.abuse_reports.domain.repo

import io.brasarel.abuse_reports.domain.entity.AbuseReport

interface ReportAbuseRepository {
    suspend fun sendReport(report: AbuseReport)
}
