/*
 * Builds and executes a LoadTask for the URL on the IO dispatcher, handing it the caller's
 * callback for LoadStatus updates.
 */
package io.brasarel.sdk.loader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileLoader {

    suspend fun download(url: String,
                         callback: suspend (LoadStatus) -> Unit) {
        withContext(Dispatchers.IO) {

            val task = LoadTask(url, callback = callback)
            task.execute()
        }


    }

}
