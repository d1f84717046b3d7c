/*
 * Carries an attachment's file Uri with headline, caption and message text.
 */
package io.brasarel.sdk.messaging.internal.attachment

import android.net.Uri

data class PostAttachmentBody(
    val fileUri: Uri,
    val headline: String = "",
    val caption: String = "",
    val message: String = ""
)
