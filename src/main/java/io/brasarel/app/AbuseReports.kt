package io.brasarel.app

import io.brasarel.config.Configuration

object AbuseReports : Configuration.AbuseReports {
    /**
     * Enabled only when the build flag is on and a non-blank host is set.
     */
    override val isEnabled: Boolean
        get() = BuildConfig.ABUSE_REPORTS && host.isNotBlank()

    // Can be pointed elsewhere (e.g. a local server) with -Dbrasarel.abuse_reports_host, as App does for the API host.
    override val host: String
        get() = System.getProperty("brasarel.abuse_reports_host") ?: "https://abuse-reports.example/api/v1"
}
