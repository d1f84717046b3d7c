package io.brasarel.app

import io.brasarel.config.Configuration

object AbuseReports : Configuration.AbuseReports {
    /**
     * Enabled only when the build flag is on and a non-blank host is set.
     */
    override val isEnabled: Boolean
        get() = BuildConfig.ABUSE_REPORTS && host.isNotBlank()

    override val host: String
        get() = "https://abuse-reports.example/api/v1"
}
