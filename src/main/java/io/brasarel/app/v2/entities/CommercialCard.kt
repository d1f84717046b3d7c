/*
 * Card variant that holds only an ad unit string, which is also all its equality compares.
 */
package io.brasarel.app.v2.entities

data class CommercialCard(val adUnit: String) : Card()
