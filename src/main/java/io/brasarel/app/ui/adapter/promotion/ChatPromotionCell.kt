/*
 * Declares chatPromotionCell, which takes two callbacks and has an empty body.
 */
package io.brasarel.app.ui.adapter.promotion

fun chatPromotionCell(seeAll: () -> Unit, chatSelected: () -> Unit) {
}
