/*
 * Declares a generic ViewModel that has no members of its own.
 */
package io.brasarel.app.v2.presentation.ui.previews

import androidx.lifecycle.ViewModel

class BasePostViewModel<T> : ViewModel() {

}
