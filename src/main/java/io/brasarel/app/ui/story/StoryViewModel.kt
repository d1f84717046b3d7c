/*
 * Exposes one story as flows for the UI, built from repo with null emissions dropped. canEdit
 * pairs the active channel with the story, news merges the story and its posts into one list, and
 * loadMore fetches further items in viewModelScope.
 */
package io.brasarel.app.ui.story

import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class StoryViewModel(private val channelId: Long, private val storyId: Long) : BaseContentViewModel() {
	val story = repo.observeStory(channelId, storyId).filterNotNull()
	private val posts = repo.observePosts(storyId).filterNotNull()

	val canEdit: Flow<Boolean> = repo.observeActiveChannel()
		.filterNotNull()
		.zip(story){ myChannel, s: StoryTable -> myChannel.canEditStory(s.id) && !s.isReadOnly }

	/**
	 * Recomputed whenever either flow emits, once both have emitted; for example, story S with
	 * posts p1 and p2 gives [S, p1, p2].
	 */
	val news = story.combine(posts){ u, p ->
			ArrayList<Any>().apply {
				add(u); addAll(p)
			}
		}


	@Suppress("unused")
	fun loadMore(): Job = viewModelScope.launch {
		// Failures are logged and not rethrown, so the returned Job completes normally.
		try {
			repo.loadMoreStoryItems(channelId, storyId)
		} catch (e: Exception) {
			LOG.e("FeedViewModel", "", e)
		}
	}
}
