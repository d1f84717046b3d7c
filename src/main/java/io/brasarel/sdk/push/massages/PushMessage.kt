/*
 * Marker interface that chat push message models implement through ChatPushMessage.
 */
package io.brasarel.sdk.push.massages

interface PushMessage
