package io.brasarel.abuse_reports.data.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The abuse reports service, relative to Configuration.abuseReports.host. A non-2xx answer throws,
 * so the caller can tell a failed report from a sent one.
 */
interface ReportAbuseApi {
    /**
     * The Unit return means any response body is dropped; only success or failure reaches the
     * caller.
     */
    @POST("reports")
    suspend fun sendReport(@Body report: AbuseReportBean)
}
