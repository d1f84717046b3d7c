/*
 * Lets a dialog screen read an in-app message by id and mark it complete, both through use cases
 * injected by Koin.
 */
package io.brasarel.iam.ui

import androidx.lifecycle.ViewModel
import io.brasarel.iam.domain.interactors.GetInAppMessageByIdUseCase
import io.brasarel.iam.domain.interactors.SetInAppMessageCompleteUseCase
import io.brasarel.iam.domain.model.InAppMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InAppMessageDialogViewModel : ViewModel(), KoinComponent {
    private val getInAppMessageById : GetInAppMessageByIdUseCase by inject()
    private val setInAppMessageCompleteUseCase : SetInAppMessageCompleteUseCase by inject()

    /**
     * Runs synchronously on the caller's thread and may return null.
     */
    fun getInAppMessage(id: Long): InAppMessage? {
        return getInAppMessageById(id)
    }

    /**
     * Runs in GlobalScope, so the update outlives the ViewModel; the returned Job can be joined or
     * cancelled.
     */
    fun setInAppMessageComplete(id: Long) = GlobalScope.launch {
        setInAppMessageCompleteUseCase(id)
    }
}
