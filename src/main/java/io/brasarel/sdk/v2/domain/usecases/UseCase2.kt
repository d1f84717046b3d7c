/*
 * Like UseCase, but parameters come first, results are non-null, and StoryNotFoundError is
 * declared.
 */
package io.brasarel.sdk.v2.domain.usecases

import io.brasarel.sdk.errors.StoryNotFoundError

abstract class UseCase2<in Params, out Type> where Type : Any {

    @Throws(StoryNotFoundError::class)
    abstract suspend operator fun invoke(params: Params): Type

}
