/*
 * Supplies the app version reported to configuration as a fixed string.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

object AppIml : Configuration.App {
    override val version: String
        get() = "19"
}
