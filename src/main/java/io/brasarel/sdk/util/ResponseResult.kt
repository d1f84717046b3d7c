/*
 * Lets an implementer expose the Retrofit Response it carries, whatever its body type.
 */
package io.brasarel.sdk.util

import retrofit2.Response

interface ResponseResult {
    val response: Response<*>
}
