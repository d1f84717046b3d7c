/*
 * Declares the read-only settings the app runs with, grouped into nested interfaces for web domain
 * lists, app version, authentication mode, chat, abuse reports, profile and in-app review.
 * Implementations supply the values.
 */
package io.brasarel.config

import kotlin.Pair

interface Configuration {
    val web: Web
    val userAgent: String
    val app: App
    val auth: Auth
    val chat: Chat
    val abuseReports: AbuseReports
    val profile: Profile
    val inAppReview: InAppReview

    interface Web {
        /**
         * Both lists hold pairs of domain strings, keep their order and can contain duplicates.
         */
        val REPLACE_DOMAINS: List<Pair<String, String>>
        val QUERY_DOMAINS: List<Pair<String, String>>
    }

    interface App {
        val version: String
    }

    interface Auth {
        enum class Mode {
            Free,
            Enterprise,
            Regular,
        }

        val mode: Mode
    }

    interface Chat {
        val isEnabled: Boolean
        val isChatPromotionEnabled: Boolean
    }

    interface AbuseReports {
        val isEnabled: Boolean
        val host: String
    }

    interface Profile {
        val deactivateAccountEnabled: Boolean
    }

    interface InAppReview {
        val isEnabled: Boolean
        val x_sessions: Int
    }
}
