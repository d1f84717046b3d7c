/*
 * Supplies the profile configuration, with account deactivation always enabled.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

internal object Profile : Configuration.Profile {
  override val deactivateAccountEnabled: Boolean
    get() = true
} // Profile
