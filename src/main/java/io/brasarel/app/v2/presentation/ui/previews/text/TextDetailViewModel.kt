/*
 * Loads one post, from a story or from a chat's attachments, and exposes flows for its reactions,
 * comment info and translation in the current language. The post flow is cold, so each flow built
 * on it runs its own repository lookup; a post that isn't found is filtered out, so those flows
 * emit nothing.
 */
package io.brasarel.app.v2.presentation.ui.previews.text

import io.brasarel.app.LocaleUtil
import io.brasarel.app.ui.BaseContentViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

class TextDetailViewModel(
	private val storyId: Long,
	private val chatId: Long,
	private val postId: Long,
) : BaseContentViewModel() {

	/* a storyId of -1 means the post is a chat attachment, if a chatId is given */
	private val post = flow {
		// If both storyId and chatId are -1, the flow emits null.
		when(storyId) {
			-1L -> if (chatId != -1L) emit(repo.getAttachment(chatId, postId)?.post) else emit(null)
			else -> emit(repo.getPost(storyId, postId)?.post)
		}
	}

	/**
	 * combine waits until both sources have emitted, then pairs the latest reactions with the
	 * post's showReactions flag.
	 */
	val reactions = combine(
		repo.observeReactions(postId).filterNotNull(),
		post.filterNotNull()
	) { reactions, post ->
		reactions to post.options.showReactions
	}

	/**
	 * Re-emits whenever the story's post list changes, and emits nothing while that list has no
	 * post with this postId.
	 */
	val comments = repo.observePosts(storyId)
		.mapNotNull { posts -> posts.find { post -> post.post.id == postId }?.post }
		.map { post ->
			post.options.showComments to post.commentsCount
		}

	/**
	 * Translations are looked up by post id, version and current language, and a newly emitted
	 * post cancels the previous observation.
	 */
	@OptIn(ExperimentalCoroutinesApi::class)
	val translation = post.filterNotNull().transformLatest { post ->
		emitAll(repo.db.translationDao().observe(post.id, post.version, LocaleUtil.getLanguage()))
	}

	val postWithTranslation = combine(
		post.filterNotNull(),
		translation
	) { post, translation ->
		post to translation
	}

}
