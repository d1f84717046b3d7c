package io.brasarel.chat_ui.members

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MembersViewModel: ViewModel(), CoroutineScope {

    private var job = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    private var searchJob: Job? = null

    /**
     * Cancelling the parent job stops every coroutine launched in this scope, search included.
     */
    override fun onCleared() = job.cancel()

    private var chatId: Long = -1

    fun setChat(chatId: Long) {
        this.chatId = chatId
    }

    /**
     * Any previous search is cancelled before the new job replaces it, so only one runs at a time.
     */
    private fun setSearchJob(searchJob: Job?) {
        this.searchJob?.cancel()
        this.searchJob = searchJob
    }

    fun setQuery(query: String) = Unit

    private data class Query(val id: Long, val query: String)
}
