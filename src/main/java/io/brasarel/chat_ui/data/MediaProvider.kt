/*
 * Builds a content Uri for a file through the app's FileProvider, using the package name plus
 * ".fileprovider" as authority.
 */
package io.brasarel.chat_ui.data

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun File.uriFromFileProvider(context: Context): Uri =
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", this)
