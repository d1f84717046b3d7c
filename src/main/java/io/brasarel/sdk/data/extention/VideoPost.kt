/*
 * Mutable post value carrying a caption, an image file and Post's overridden properties.
 */
package io.brasarel.sdk.data.extention

import java.io.File

data class VideoPost(
    override var comment: String? = "",
    var caption: String = "",
    var image: File,
    override var published: Boolean = false,
    override var message: String?
) : Post
