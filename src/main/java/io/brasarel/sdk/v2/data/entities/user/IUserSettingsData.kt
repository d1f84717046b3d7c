/*
 * Wraps a non-null settings object whose only flag tells whether the app is locked.
 */
package io.brasarel.sdk.v2.data.entities.user

interface IUserSettingsData {

    val settings: ISettings

    interface ISettings {
        val isAppLocked: Boolean
    }
}
