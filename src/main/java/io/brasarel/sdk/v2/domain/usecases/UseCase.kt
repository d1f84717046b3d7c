/*
 * Base class for suspending use cases called like functions with one parameter.
 */
package io.brasarel.sdk.v2.domain.usecases

abstract class UseCase<out Type, in Params> where Type : Any? {

    abstract suspend operator fun invoke(params: Params): Type

}
