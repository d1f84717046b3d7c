/*
 * Fetches one attachment by wrapping its id in a one-element list for AttachmentService, then logs
 * what came back.
 */
package io.brasarel.sdk.v2.repo

import io.kit.base.LOG
import io.brasarel.sdk.pretty
import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.network.services.AttachmentService

class AttachmentRepository {

    val service = AttachmentService()

    suspend fun getAttachmentById(
        chatId : Long, attachmentId : Long
    ) : IPost? {
        // Gives null when the service returns no item, for example when its only entry was null
        // and got filtered out.
        val embeddedAttachment = service.getAttachmentsByIds(chatId, listOf(attachmentId)).firstOrNull()
        LOG.d("AttachmentRepository", embeddedAttachment?.pretty() ?: "{}")
        return embeddedAttachment
    }

}
