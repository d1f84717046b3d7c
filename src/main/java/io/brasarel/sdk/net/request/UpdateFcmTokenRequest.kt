/*
 * Single-field request payload; as a data class, equality and copy use fcmToken.
 */
package io.brasarel.sdk.net.request

data class UpdateFcmTokenRequest(val fcmToken: String)
