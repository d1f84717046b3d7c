/*
 * Declares a stateless singleton marker with no members, so every reference is the same instance.
 */
package io.brasarel.app.ui.adapter

object LoadingState
