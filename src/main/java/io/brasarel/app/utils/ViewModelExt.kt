package io.brasarel.app.utils

import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * The application context the view model was created with.
 */
val AndroidViewModel.context: Context
    get() = getApplication()
