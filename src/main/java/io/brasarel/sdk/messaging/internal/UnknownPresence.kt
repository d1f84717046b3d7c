/*
 * Shared result for every presence event that toPresence does not recognise.
 */
package io.brasarel.sdk.messaging.internal

object UnknownPresence : Presence()
