/*
 * Loads a channel's notes page by page into an in-memory list and publishes the list through
 * LiveData, paired with a flag telling the UI whether to scroll to the top. setChannelId cancels
 * the running page load, resets the channel and list, then requests the first page with the flag
 * set. fetchMore appends the next page, using the current list size as the offset. An atomic flag
 * drops a fetchMore call made while another load is running.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.brasarel.app.ui.BaseViewModel
import io.brasarel.app.v2.entities.Note
import io.brasarel.app.v2.entities.toModel
import io.brasarel.sdk.v2.domain.usecases.content.GetCachedNotes
import io.brasarel.sdk.v2.domain.usecases.content.LoadMoreNotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class  NotesViewModel(override val coroutineContext: CoroutineContext): BaseViewModel(), CoroutineScope, KoinComponent {

    private val loadItems by inject<GetCachedNotes>()
    private val loadMore by inject<LoadMoreNotes>()

    internal var channelId: Long = -1L
    internal var _notes = arrayListOf<Note>()

    val notes = MutableLiveData<Pair<Boolean, List<Note>>>()

    // Guards against overlapping page loads
    private val isLoading = AtomicBoolean(false)
    private var fetchJob: Job? = null


    fun fetchMore(scrollToTop: Boolean = false): Job = launch {
        // A load already in flight makes compareAndSet fail, so this call returns without loading;
        // the finally block clears the flag even when the load fails or is cancelled.
        if (!isLoading.compareAndSet(false, true)) return@launch
        fetchJob = this.coroutineContext[Job]
        try {

        // The offset is the number of notes held, so with 20 notes loaded the next page starts at
        // 20.
        _notes.addAll(
            loadMore(LoadMoreNotes.Params(channelId, _notes.size)).map { it.toModel() }
        )

        notes.postValue(Pair(scrollToTop, _notes))

        } finally {
            isLoading.set(false)
        }
    }

    fun setChannelId(channelID: Long): Job = launch {

        Log.d("ErrorInterceptor", "setChannelId Notes() called with: channelID = ${channelID}")

        // Joining waits until the earlier load has ended before the channel and list are reset.
        fetchJob?.cancelAndJoin()
        channelId = channelID
        _notes.clear()

        fetchMore(true)
    }
}
