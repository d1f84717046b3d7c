/*
 * Result holding the decoded data of a call that succeeded.
 */
package io.brasarel.sdk.net.common

class Success<T>(val data: T): Response<T>()
