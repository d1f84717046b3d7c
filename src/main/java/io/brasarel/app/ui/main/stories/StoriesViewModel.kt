/*
 * Exposes story-screen data from the injected ContentRepository: the repository's load state, the
 * active channel with null emissions dropped, and that channel's stories filtered to the mix tab.
 * Each new channel cancels the previous stories subscription, and the result is shared eagerly in
 * viewModelScope, replaying the last list to late collectors.
 */
package io.brasarel.app.ui.main.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StoriesViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens during construction because the
     * flow properties below read it.
     */
    private val repo by inject<ContentRepository>()

    val state: MutableStateFlow<ContentRepository.LoadState> = repo.storiesState
    val channel: Flow<Channel> = repo.observeActiveChannel().filterNotNull()

    // Stories of the active channel, limited to those shown in the mix tab
    val stories: SharedFlow<List<StoryTable>> = channel
        .transformLatest { emitAll(repo.observeStories(it.id)) }
        .map { stories -> stories.filter { it.includeInMixTab } }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
}
