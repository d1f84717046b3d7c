/*
 * Tells whether an upload target is a story or a chat.
 */
package io.brasarel.sdk.data.share

enum class TargetType {
    Story,
    Chat
}
