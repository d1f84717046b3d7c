/*
 * Base of every gallery page: a nullable title and description.
 */
package io.brasarel.sdk.v2.domain.entities.content

interface IPage {
    val title: String?
    val description: String?
}
