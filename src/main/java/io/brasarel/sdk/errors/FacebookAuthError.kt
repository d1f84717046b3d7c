/*
 * ClientApiException keeping its description as a property and as the message.
 */
package io.brasarel.sdk.errors

class FacebookAuthError(val description: String) : ClientApiException(description)
