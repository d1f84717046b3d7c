package io.brasarel.navigation

import android.net.Uri

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest

object Deeplinks {
    /**
     * Both title and url are percent-encoded, so "&", "=" or "#" in either stay inside its value.
     */
    fun OpenLink(title: String = "", url: String) = NavDeepLinkRequest
        .Builder.fromUri("nav://web-page?title=${Uri.encode(title)}&url=${Uri.encode(url)}".toUri())
        .build()

    /**
     * A null previewUrl drops the whole "&previewUrl=" pair, so the URI then carries videoUrl
     * alone.
     */
    fun VideoPlayer(videoUrl: String, previewUrl: String?) = NavDeepLinkRequest
        .Builder.fromUri("nav://screen_video_player?videoUrl=${Uri.encode(videoUrl)}${previewUrl?.let { "&previewUrl=${Uri.encode(it)}" } ?: ""}".toUri())
        .build()

    fun OpenInAppReviewPopup() = NavDeepLinkRequest
        .Builder.fromUri("nav://in-app-review-popup".toUri())
        .build()

    fun ReportAbuseOnUser(targetId: Long) = ReportAbuse("user", targetId)

    fun ReportAbuseOnPost(targetId: Long) = ReportAbuse("post", targetId)

    fun ReportAbuseOnComment(targetId: Long) = ReportAbuse("comment", targetId)

    fun ReportAbuseOnMessage(targetId: Long) = ReportAbuse("message", targetId)

    fun ReportAbuseOnChat(targetId: Long) = ReportAbuse("chat", targetId)

    private fun ReportAbuse(target: String, targetId: Long) = NavDeepLinkRequest
        .Builder.fromUri("nav://report_abuse?target=$target&target_id=$targetId".toUri())
        .build()

    fun UserProfile(userId: Long) = NavDeepLinkRequest
        .Builder.fromUri("nav://profile/$userId".toUri())
        .build()

    fun Chat(chatId: Long) = NavDeepLinkRequest
        .Builder.fromUri("nav://app.com/chat/$chatId".toUri())
        .build()

    fun ChatParticipants(chatId: Long) = NavDeepLinkRequest
        .Builder.fromUri("nav://app.com/chat_participants/$chatId".toUri())
        .build()

    fun ChatDetails(chatId: Long) = NavDeepLinkRequest
        .Builder.fromUri("nav://app.com/chat_details/$chatId".toUri())
        .build()
}
