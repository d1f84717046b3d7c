package io.brasarel.app.v2.presentation.ui.profile.edit

import kotlin.jvm.internal.Lambda

// Accepts a value and discards it.
internal object IgnoreStringFunction: Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Singleton callback for inputs whose changes are not stored.
     */
    override fun invoke(p1: String) {
    }
}
