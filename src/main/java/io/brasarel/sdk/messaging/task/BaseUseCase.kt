/*
 * Declares an empty generic base with invariant Params and covariant Result.
 */
package io.brasarel.sdk.messaging.task

internal abstract class BaseUseCase<Params, out Result>
