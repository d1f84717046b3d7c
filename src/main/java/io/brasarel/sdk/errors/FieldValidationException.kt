/*
 * ClientApiException passing the given text through as its exception message.
 */
package io.brasarel.sdk.errors

class FieldValidationException(message: String) : ClientApiException(message)
