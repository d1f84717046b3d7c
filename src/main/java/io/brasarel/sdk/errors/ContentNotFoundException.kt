/*
 * Client error passing its code up to ApiException.httpCode and carrying an ApiFailure reason and
 * message.
 */
package io.brasarel.sdk.errors

class ContentNotFoundException(code: Int,
                               override val failure_reason: String,
                               override val failure_message: String) : ClientException(code), ApiFailure
