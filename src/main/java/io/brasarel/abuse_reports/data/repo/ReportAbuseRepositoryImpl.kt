/*
 * Implements the report repository by forwarding each report unchanged to the injected service and
 * returning whatever that call returns.
 */
package io.brasarel.abuse_reports.data.repo

import io.brasarel.abuse_reports.data.api.ReportAbuseService
import io.brasarel.abuse_reports.domain.entity.AbuseReport
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository

internal class ReportAbuseRepositoryImpl(private val service: ReportAbuseService) : ReportAbuseRepository {
  override suspend fun sendReport(report: AbuseReport) = service.sendReport(report = report)
}
