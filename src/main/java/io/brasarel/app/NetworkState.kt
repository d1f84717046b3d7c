/*
 * Three states of a network call: running, succeeded, or failed with its cause.
 */
package io.brasarel.app

sealed class NetworkState {
  object Running : NetworkState()
  object Success : NetworkState()
  class Failed(val throwable: Throwable) : NetworkState()
}
