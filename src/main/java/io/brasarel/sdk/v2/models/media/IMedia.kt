/*
 * Fields common to media items: id, optional URLs and sizes, and a status.
 */
package io.brasarel.sdk.v2.models.media

import io.brasarel.sdk.v2.types.MediaStatus

interface IMedia {
    val id: Long
    val url: String?
    val thumb: String?
    val status: MediaStatus
    val height: Int?
    val width: Int?
}
