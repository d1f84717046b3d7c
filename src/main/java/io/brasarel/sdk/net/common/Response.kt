/*
 * Sealed base of call results: Success carries data, Failure carries a Throwable.
 */
package io.brasarel.sdk.net.common

sealed class Response<T> {

}
