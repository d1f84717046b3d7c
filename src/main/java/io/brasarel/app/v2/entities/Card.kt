/*
 * Sealed root for cards such as CommercialCard; every subclass must share its module and package.
 */
package io.brasarel.app.v2.entities

sealed class Card
