package io.brasarel.app.v2.presentation.ui.main

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import io.brasarel.app.common.AppViewModel
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import io.brasarel.app.ui.main.chats.ChatsViewModels
import io.brasarel.app.v2.presentation.ui.main.notes.NotesViewModel
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import io.brasarel.in_app_review.domain.usecase.IsNeedToShowInAppReview
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.core.component.inject

/**
 * Shared by the main screen and its tabs: the active channel and the channel list, pull-to-refresh,
 * the unread chats badge, and the popups (tooltips, in-app message, sign-in dialog, in-app review)
 * the main screen shows on start.
 */
class MainViewModel(private val application: Application) : AppViewModel() {

    sealed class RefreshState {
        object Loading : RefreshState()
        object Success : RefreshState()
        class Failure(val reason: Throwable) : RefreshState()
    }

    private val repo: ContentRepository by inject()
    private val chatRepo: ChatRepository by inject()
    private val prefs: PrefsManager by inject()
    private val getInAppMessage: GetInAppMessageUseCase by inject()
    private val isNeedToShowInAppReview: IsNeedToShowInAppReview by inject()

    /**
     * Both sub-models are built on this model's coroutineContext.
     */
    val chatsVM = ChatsViewModels(coroutineContext)
    val notesVM = NotesViewModel(coroutineContext)

    private val _state = MutableStateFlow(MainFragmentState())
    val state: StateFlow<MainFragmentState> = _state

    /**
     * Not replayed: a popup is delivered once, to the screen collecting at that moment, so a
     * recreated view does not show it again.
     */
    private val _popupState = MutableSharedFlow<MainFragmentState.Popup?>(extraBufferCapacity = 1)
    val popupState: Flow<MainFragmentState.Popup?> = _popupState

    /**
     * postValue is used because it is safe to call from any thread. It keeps only the last value
     * set before the main thread reads it, so a quick Loading may never be seen.
     */
    val refreshState = MutableLiveData<RefreshState>()

    val userState: LiveData<Brasarel.UserState> = Brasarel.userState.asLiveData()

    /**
     * The badge counts chats, not messages. For example, unread counts 5, 0 and 2 give 2.
     */
    val unreadChats: LiveData<Int> = chatRepo.getFollowedChatsFlow()
        .map { chats -> chats.count { it.unread > 0 } }
        .asLiveData()

    val channels: Flow<List<Channel>> = repo.observeChannels()

    /**
     * The tabs' models follow the active channel.
     */
    val channel: Flow<Channel> = repo.observeActiveChannel()
        .filterNotNull()
        .distinctUntilChanged { old, new -> old.id == new.id }
        .onEach {
            notesVM.setChannelId(it.id)
            chatsVM.setChannelId(it.id)
        }

    // The in-app message and the review prompt are asked for once per process.
    private var isInAppMessageChecked = false
    private var isInAppReviewChecked = false
    private var checkJob: Job? = null

    // The main screen opens on fresh content: the active channel, its stories and feed.
    init {
        refresh()
    }

    /**
     * The active channel is set first because refresh reads Brasarel.activeChannel. join makes the
     * returned job finish only after the refresh is done.
     */
    fun setChannel(channelId: Long) = launch {
        Brasarel.setActiveChannel(channelId)
        refresh().join()
    }

    fun refresh(): Job = launch {
        refreshState.postValue(RefreshState.Loading)
        try {
            repo.refresh(Brasarel.activeChannel)
            refreshState.postValue(RefreshState.Success)
        } catch (e: Exception) {
            refreshState.postValue(RefreshState.Failure(e))
        }
    }

    /**
     * Picks at most one popup to show; while a check runs, further calls are ignored.
     */
    fun checkPopups() {
        // Calls made while a check is still running are ignored.
        if (checkJob?.isActive == true) return
        checkJob = launch {
            val popup = nextPopup()
            // Written even when null, which clears a popup from an earlier check.
            _state.value = _state.value.copy(popup = popup)
            if (popup != null) {
                // The flow has no replay. With nobody collecting, the emission is dropped;
                // otherwise the one-slot buffer keeps emit from suspending.
                _popupState.emit(popup)
            }
        }
    }

    private suspend fun nextPopup(): MainFragmentState.Popup? {
        // Users who are not logged in get no popup at all.
        if (!Brasarel.isLoggedIn()) return null

        // Demo users of the regular auth mode are offered to sign in once.
        if (Config.authMode is AuthMode.Regular && Brasarel.isUserDemo() && !prefs.isLoginPopupShown) {
            // This dialog comes first and is returned on every check until prefs.isLoginPopupShown
            // is true.
            return MainFragmentState.Popup.SignInDialog
        }

        // The flag is set before the call, so a failed or empty result is not tried again.
        // getOrNull turns a failure into "no message".
        if (!isInAppMessageChecked) {
            isInAppMessageChecked = true
            val message = getInAppMessage().getOrNull()
            if (message != null) {
                return MainFragmentState.Popup.InAppMessagePopup(message)
            }
        }

        // Checked at most once, whatever the answer is.
        if (!isInAppReviewChecked) {
            isInAppReviewChecked = true
            if (isNeedToShowInAppReview()) {
                return MainFragmentState.Popup.InAppReviewPopup
            }
        }

        // One tooltip per session, in this order.
        if (TooltipManager.isTooltipShownInThisSession) return null
        // The first tooltip that can show wins; the rest wait for a later session.
        return when {
            Tooltip.ChannelSwitcher.canShow(application) -> MainFragmentState.Popup.Tooltip.ChannelSwitcherTooltip
            Tooltip.Dashboard.canShow(application) -> MainFragmentState.Popup.Tooltip.DashboardTooltip
            Tooltip.CompleteProfile.canShow(application) -> MainFragmentState.Popup.Tooltip.ProfileTabTooltip
            Tooltip.Chat.canShow(application) -> MainFragmentState.Popup.Tooltip.ChatTabTooltip
            else -> null
        }
    }
}
