/*
 * Gathers the per-area configuration singletons into the single Configuration object the rest of
 * the app reads.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

object ConfigurationImpl : Configuration {
    /**
     * Abuse reports count as enabled only when both the build flag is set and the host is not
     * blank.
     */
    override val abuseReports: Configuration.AbuseReports = AbuseReports
    override val app: Configuration.App = AppIml
    override val auth: Configuration.Auth = Auth
    override val chat: Configuration.Chat = Chat
    override val inAppReview: Configuration.InAppReview = InAppReview
    override val profile: Configuration.Profile = Profile
    override val userAgent: String = ""

    override val web: Configuration.Web = Web
}
