/*
 * A scope whose coroutines run on Dispatchers.IO and all stop when cancel() is called.
 */
package io.brasarel.chat_ui.util

import kotlinx.coroutines.Dispatchers

internal class IOScope : CancelebleCoroutimeScope() {
    override val coroutineContext = Dispatchers.IO + job
}
