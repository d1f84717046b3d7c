/*
 * CredentialsUnknownException subtype, so handlers catching that type also catch this.
 */
package io.brasarel.sdk.errors

class EmptyChannelListException : CredentialsUnknownException()
