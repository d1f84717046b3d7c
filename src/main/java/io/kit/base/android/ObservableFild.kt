package io.kit.base.android

/**
 * A value holder that calls onChange whenever a different value is set.
 */
class ObservableFild<T>(initial: T, private val onChange: (T) -> Unit) {

    var value: T = initial
        set(value) {
            if (field == value) return
            field = value
            onChange(value)
        }
}
