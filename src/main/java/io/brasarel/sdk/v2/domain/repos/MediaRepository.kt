/*
 * Suspending upload of an image given by Uri, yielding a Long.
 */
package io.brasarel.sdk.v2.domain.repos

import android.net.Uri

interface MediaRepository {

    suspend fun uploadImage(uri: Uri): Long

}
