/*
 * Wraps a lambda in a ViewModelProvider.Factory, so a fragment can build a view model that takes
 * constructor arguments.
 */
package io.brasarel.app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal inline fun <reified T : ViewModel> Fragment.viewModelsFactory(
		crossinline viewModelInitialization: () -> T
) : ViewModelProvider.Factory {
	return object : ViewModelProvider.Factory {
		/**
		 * create ignores modelClass, so callers must request the same type that the lambda builds.
		 */
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>) : T =
				viewModelInitialization() as T
	}
}
