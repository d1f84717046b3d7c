/*
 * Holds a chat's member list for the UI. It loads the list from an injected MembersRepository on
 * the IO dispatcher and publishes it through LiveData with postValue. All coroutines run under one
 * parent job that onCleared cancels. At most one load is tracked as the search job, so each new
 * request cancels the previous one.
 */
package io.brasarel.chat_ui.members

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MembersViewModel: ViewModel(), CoroutineScope, KoinComponent {

    private val membersRepository: MembersRepository by inject()

    /**
     * The members the list shows.
     */
    val members = MutableLiveData<List<Member>>()

    private var job = Job()
    /**
     * Coroutines launched in this scope are children of job, so cancelling it in onCleared stops
     * them all.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    private var searchJob: Job? = null

    override fun onCleared() = job.cancel()

    /**
     * Stays -1 until setChat is called.
     */
    private var chatId: Long = -1

    /**
     * Loads the whole chat's members, replacing any running search.
     */
    fun setChat(chatId: Long) {
        this.chatId = chatId
        setSearchJob(launch { members.postValue(membersRepository.getChatMembers(chatId)) })
    }

    /**
     * The previously tracked job is cancelled before it is replaced, so only the latest load stays
     * active.
     */
    private fun setSearchJob(searchJob: Job?) {
        this.searchJob?.cancel()
        this.searchJob = searchJob
    }

    fun setQuery(query: String) = Unit

    private data class Query(val id: Long, val query: String)
}
