/*
 * Deprecated base for blocking use cases that map Params to a non-null Type.
 */
package io.brasarel.sdk.domain.usecases

@Deprecated("")
abstract class UseCase<in Params, out Type> where Type : Any {

    abstract operator fun invoke(params: Params): Type
}
