/*
 * Read-only contract for an in-app message: string colours and layout, an optional image, two
 * optional actions, and timestamps.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

interface InAppMessageEntity {
    val id: Long
    val title: String
    val message: String
    val image: Image?
    val primaryAction: Action?
    val secondaryAction: Action?
    val backgroundColor: String
    val textColor: String
    val layout: String
    /**
     * Only the creation time is required; the delivery and expiry times may be null.
     */
    val deliveryTime: Date?
    val exprireTime: Date?
    val createdTime: Date


     interface Image {
        val url: String
        val width: Int
        val heigth: Int
    }

     interface Action {
        val text: String
        val backgroundColor: String
        val textColor: String
        val action: String
    }
}
