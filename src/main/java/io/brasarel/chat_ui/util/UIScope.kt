/*
 * A scope whose coroutines run on Dispatchers.Main and all stop when cancel() is called.
 */
package io.brasarel.chat_ui.util

import kotlinx.coroutines.Dispatchers

internal class UIScope : CancelebleCoroutimeScope() {
    override val coroutineContext = Dispatchers.Main + job
}
