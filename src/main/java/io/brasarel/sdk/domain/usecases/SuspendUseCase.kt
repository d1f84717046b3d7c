/*
 * Deprecated base for suspending use cases that map Params to a non-null Type.
 */
package io.brasarel.sdk.domain.usecases

@Deprecated("")
abstract class SuspendUseCase<in Params, out Type> where Type : Any {

    abstract suspend operator fun invoke(params: Params): Type
}
