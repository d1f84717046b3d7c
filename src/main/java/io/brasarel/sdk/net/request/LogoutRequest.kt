/*
 * Request payload carrying only fcmToken, with no SerializedName override.
 */
package io.brasarel.sdk.net.request

class LogoutRequest( val fcmToken: String )
