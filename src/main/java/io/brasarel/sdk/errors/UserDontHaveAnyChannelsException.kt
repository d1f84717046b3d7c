/*
 * Messageless ClientApiException subtype, separate from the CredentialsUnknownException branch.
 */
package io.brasarel.sdk.errors

class UserDontHaveAnyChannelsException : ClientApiException()
