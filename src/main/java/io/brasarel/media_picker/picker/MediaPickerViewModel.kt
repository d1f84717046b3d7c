/*
 * Loads the device's media list on a background thread and publishes the result through LiveData
 * for observers to read.
 */
package io.brasarel.media_picker.picker

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.brasarel.media_picker.IMedia
import io.brasarel.media_picker.MediaDataSource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class MediaPickerViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

	private val job: CompletableJob = Job()
	/**
	 * Every coroutine launched from this scope runs on the IO dispatcher as a child of job, which
	 * lets onCleared cancel them all together.
	 */
	override val coroutineContext: CoroutineContext = Dispatchers.IO + job

	private val dataSource = MediaDataSource(app)

	val media = MutableLiveData<List<IMedia>>()

	fun loadMedia(): Job = launch {
		// This uses postValue because the block runs on an IO thread, where setting the value
		// directly is not allowed.
		media.postValue(dataSource.loadMedia())
	}

	override fun onCleared() {
		super.onCleared()

		// This stops any loads still running when the ViewModel is cleared.
		job.cancelChildren()
	}
}
