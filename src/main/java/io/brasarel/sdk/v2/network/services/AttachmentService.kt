/*
 * Creates the attachment API from the Retrofit instance that Koin provides, then fetches
 * attachments by id and drops null entries.
 */
package io.brasarel.sdk.v2.network.services

import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.network.apis.AttachmentApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import retrofit2.Retrofit

class AttachmentService : KoinComponent {

    /**
     * Built when the service is constructed, so Koin must already hold a Retrofit instance by
     * then.
     */
    val api = get<Retrofit>().create(AttachmentApi::class.java)

    suspend fun getAttachmentsByIds(
        chatId: Long,
        ids: List<Long>
    ): List<IPost> {
        // The id list is joined with commas, so [3, 7] is sent as "3,7".
        val response = api.getAttchmentsByIds(chatId, ids.joinToString(","))
        // Null items are removed, so the result can be shorter than ids.
        return response.filterNotNull()
    }

}
