/*
 * Supplies the authentication mode used by the shared configuration.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

object Auth : Configuration.Auth {
    // Auth mode fixed at build time
    override val mode: Configuration.Auth.Mode
        get() = when ("enterprise") {
            "free" -> Configuration.Auth.Mode.Free
            "enterprise" -> Configuration.Auth.Mode.Enterprise
            "regular" -> Configuration.Auth.Mode.Regular
            else -> Configuration.Auth.Mode.Regular
        }
}
