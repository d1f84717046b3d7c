package io.brasarel.navigation

import android.app.Activity

/**
 * Gives any Activity a shorthand for an IntentComposer bound to it.
 */
fun Activity.getIntents() = IntentComposer(this)
