package io.brasarel.sdk.util

/**
 * Receives the changes an ObservableFiled announces through notifyObservers.
 */
interface FieldObserver<T> {
    /**
     * arg is whatever notifyObservers passed, and it may be null.
     */
    fun update(field: ObservableFiled<T>, arg: T?)
}
