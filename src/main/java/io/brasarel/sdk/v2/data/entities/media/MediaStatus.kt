/*
 * Three-state processing outcome shared by image, video and audio data.
 */
package io.brasarel.sdk.v2.data.entities.media

enum class MediaStatus {
    Success,
    Processing,
    Error
}
