/*
 * Creates a StoryViewModel from the stored ids; modelClass is ignored, so the cast holds only when
 * StoryViewModel is requested.
 */
package io.brasarel.app.ui.story

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for [StoryViewModel]
 */
class StoryViewModelFactory(val channelId: Long, val storyId: Long) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		@Suppress("UNCHECKED_CAST")
		return (StoryViewModel(channelId, storyId)) as T
	}
}
