/*
 * Immutable snapshot of a paging load: a State plus the Throwable, which is set only for Error.
 */
package io.brasarel.sdk.paging

class LoadingState private constructor(
    val state: State,
    val error: Throwable?
) {
    companion object {

        fun loading() = LoadingState(State.Loading, null)

        fun loaded() = LoadingState(State.Loaded, null)

        fun error(error: Throwable) = LoadingState(State.Error, error)

    }
}
