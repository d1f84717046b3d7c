package io.brasarel.sdk.v2.domain.usecases

import kotlinx.coroutines.flow.Flow

/**
 * A use case whose result is a Flow of T.
 */
abstract class FlowUseCase<out T, in P> : UseCase<Flow<T>, P>() {

}
