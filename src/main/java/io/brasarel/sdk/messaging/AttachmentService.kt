/*
 * Fetches one chat attachment through the content service and saves it to local storage before
 * returning it. The !! makes a null result throw NullPointerException to the caller, and in that
 * case nothing is saved.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.db.TStorage
import io.brasarel.sdk.model.TItem

class AttachmentService {

    suspend fun loadAttchment(chatId: Long, id: Long): TItem {
        Log.d(TAG, "loadAttchment() called with: chatId = $chatId, id = $id")
        val attachment = Brasarel.contentService.loadChatAttachmentById(chatId, id)!!
        TStorage.savePost(attachment)
        return attachment
    }

    companion object {
        private const val TAG = "AttachmentService"
    }

}
