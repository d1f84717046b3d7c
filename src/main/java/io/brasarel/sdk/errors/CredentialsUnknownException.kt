/*
 * Open messageless ClientApiException, extended by the empty-channel-list error so one catch
 * covers both.
 */
package io.brasarel.sdk.errors

open class CredentialsUnknownException : ClientApiException()
