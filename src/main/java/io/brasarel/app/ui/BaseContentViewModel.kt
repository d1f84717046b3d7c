/*
 * Shared base for view models that act on feed content. Each action launches a coroutine in
 * viewModelScope, calls the injected ContentRepository and catches any Exception, so a failed
 * request ends only that coroutine. Reaction failures are only logged, while a failed translation
 * shows a long toast on the main thread. The language for a translation is read from LocaleUtil at
 * call time.
 */
package io.brasarel.app.ui

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import io.brasarel.app.LocaleUtil
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseContentViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so a ContentRepository binding must be registered
     * before any action runs.
     */
    val repo: ContentRepository by inject()
    fun postReaction(storyId: Long, postId: Long, reaction: ReactionsTable.Reaction) =
    		viewModelScope.launch {
			    try {
				    repo.postReaction(storyId, postId, reaction)
			    } catch (e: Exception) {
				    LOG.e("FeedViewModel", "", e)
			    }
		    }
    
    fun likeComment(storyId: Long, postId: Long, commentId: Long) =
    		viewModelScope.launch {
			    try {
				    repo.postCommentReaction(storyId, postId, commentId)
			    } catch (e: Exception) {
				    LOG.e("FeedViewModel", "", e)
			    }
		    }
    
    fun translate(post: PostTable) = viewModelScope.launch {
	    try {
		    val language = LocaleUtil.getLanguage()
		    repo.translate(post, language)
	    } catch (e: Exception) {
		    withContext(Dispatchers.Main) {
			    Toast.makeText(Brasarel.context, "Failed to Translate: $e", Toast.LENGTH_LONG)
					    .show()
		    }
	    }
    }
    
    fun reportCard(id: Long) = viewModelScope.launch {
	    TODO()
    }
}
