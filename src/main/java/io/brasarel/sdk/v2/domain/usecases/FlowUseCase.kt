package io.brasarel.sdk.v2.domain.usecases

import kotlinx.coroutines.flow.Flow

/**
 * T is bounded by Flow<T> itself, so the type argument must be a flow of its own type.
 */
abstract class FlowUseCase<in T : Flow<T>, in P> : UseCase<Flow<T>, P>() {

}
