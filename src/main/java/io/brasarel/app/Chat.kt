/*
 * Exposes the chat feature switches, read from BuildConfig and so fixed per build.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

object Chat : Configuration.Chat {
    override val isEnabled: Boolean
        get() = BuildConfig.CHAT_ENABLED

    override val isChatPromotionEnabled: Boolean
        get() = BuildConfig.CHAT_PROMOTIONS_FOR_DEMO
}
