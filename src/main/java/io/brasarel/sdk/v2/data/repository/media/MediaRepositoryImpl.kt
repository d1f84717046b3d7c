/*
 * Implements MediaRepository by delegating each upload to MediaApi, including its -1 result for
 * images that can't be opened.
 */
package io.brasarel.sdk.v2.data.repository.media

import android.net.Uri
import io.brasarel.sdk.v2.domain.repos.MediaRepository

class MediaRepositoryImpl(private val mediaGateway: MediaApi) :
    MediaRepository {

    override suspend fun uploadImage(uri: Uri): Long = mediaGateway.uploadImage(uri)

}
