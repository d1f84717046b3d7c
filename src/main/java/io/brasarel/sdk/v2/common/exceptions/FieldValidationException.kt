/*
 * Holds a list of per-field errors and builds the exception message by joining each error's
 * message with Kotlin's default comma separator.
 */
package io.brasarel.sdk.v2.common.exceptions

import io.brasarel.sdk.errors.ClientApiException

class FieldValidationException(val errors: List<FieldError>)
    : ClientApiException(errors.joinToString { it.message }) {
    data class FieldError(val key: String, val code: String, val message: String)
}
