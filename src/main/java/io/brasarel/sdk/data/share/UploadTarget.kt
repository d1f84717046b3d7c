/*
 * One upload destination, found by section and item ids, with its kind and labels.
 */
package io.brasarel.sdk.data.share

class UploadTarget(
    val sectionId: Long,
    val itemId: Long,
    val type: TargetType,
    val name: String,
    val desctiprion: String
)
