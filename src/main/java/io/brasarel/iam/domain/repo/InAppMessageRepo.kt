/*
 * Declares how in-app messages are fetched, looked up by id, and marked completed.
 */
package io.brasarel.iam.domain.repo

import io.brasarel.iam.domain.model.InAppMessage
import java.io.UnsupportedEncodingException

interface InAppMessageRepo {

    @Throws(UnsupportedEncodingException::class)
    suspend fun getInAppMessage(): InAppMessage

    fun getInAppMessageById(id: Long): InAppMessage?

    suspend fun setInAppMessageCompleted(id: Long)
}
