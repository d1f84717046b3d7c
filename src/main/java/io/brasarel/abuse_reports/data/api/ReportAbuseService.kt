/*
 * Maps a domain report and sends it, silently dropping kinds that ModelMapper returns null for.
 */
package io.brasarel.abuse_reports.data.api

import io.brasarel.abuse_reports.domain.entity.AbuseReport

class ReportAbuseService(private val api: ReportAbuseApi) {
    suspend fun sendReport(report: AbuseReport) {
        val bean = ModelMapper.toBean(report)
        if (bean != null) {
            api.sendReport(bean)
        }
    }
}
