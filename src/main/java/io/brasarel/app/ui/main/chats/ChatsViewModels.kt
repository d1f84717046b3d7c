package io.brasarel.app.ui.main.chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.MessagingStatus
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class ChatsViewModels(override val coroutineContext: CoroutineContext) : CoroutineScope,
    KoinComponent {


    private val isUseDemo: IsUserDemoLiveData by inject()

    private fun getStatus(): StateFlow<MessagingStatus> {
        return Brasarel.messaging.status
    }

    val isDemo: LiveData<Boolean>
    val messagingStatus: LiveData<MessagingStatus>


    fun setChannelId(channelId: Long) {

    }


    init {

        isDemo = isUseDemo()

        messagingStatus = getStatus().asLiveData()
    }

}
