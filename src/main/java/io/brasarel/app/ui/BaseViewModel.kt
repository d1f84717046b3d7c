/*
 * Base view model exposing IO and main-thread coroutine scopes plus a supervisor job whose
 * children are cancelled once the view model is cleared.
 */
package io.brasarel.app.ui

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

@Deprecated("")
abstract class BaseViewModel : ViewModel() {
    val ioScope = CoroutineScope(Dispatchers.IO)
    val uiScope = CoroutineScope(Dispatchers.Main)
    
    val supervisor: CompletableJob = Brasarel.Supervisor()
    
    override fun onCleared() {
        super.onCleared()
        // Only the children are cancelled, so the supervisor itself stays active.
        supervisor.cancelChildren()
    }
}
