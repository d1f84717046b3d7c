/*
 * Groups upload targets under one section name.
 */
package io.brasarel.sdk.data.share

class UploadTargetSection(
    val name: String,
    val targents: List<UploadTarget>
)
