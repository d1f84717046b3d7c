/*
 * Polls the content API for one attachment until it is no longer processing or 30 attempts pass,
 * waiting longer before each request. It then maps the result to an item and saves it to the
 * database.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.beans.posts.isProcessing
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.MapperUtil
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.delay

@Deprecated("")
class LoadAttachment(private val api: ContentApi, private val db: AppDatabase) {

    suspend operator fun invoke(chatId: Long, attachmentId: Long) {
        var attempt = 0

        // Linear backoff, capped at 10 seconds
        fun nextDelayMs() = (attempt * 1000).coerceAtMost(10_000)
        // With attempt still 0 this first wait is zero.
        delay(nextDelayMs().toLong())

        var attachment = api.getAttachments(chatId, listOf(attachmentId)).firstOrNull()
        // `!= false` keeps retrying while the attachment is still null or processing. Waits grow
        // 1s, 2s and so on, capped at 10s.
        while (++attempt < 30 && attachment?.isProcessing() != false) {
            Log.d(TAG, "Attempt to load attachment $attachmentId: $attempt, attachment: $attachment")
            delay(nextDelayMs().toLong())
            attachment = api.getAttachments(chatId, listOf(attachmentId)).firstOrNull()
        }

        Log.d(TAG, "Attempt to load attachment $attachmentId: $attempt, attachment: $attachment")

        // Gives up without saving if nothing was returned.
        attachment ?: return
        val item = MapperUtil.Posts.map(attachment)?.first ?: return
        db.itemsDao().save(listOf(item))
    }

    private companion object {
        const val TAG = "LoadAttachment"
    }

}
