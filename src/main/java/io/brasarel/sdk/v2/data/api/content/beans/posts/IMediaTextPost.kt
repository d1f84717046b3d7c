/*
 * Declares text-only post content as four nullable strings, with no caption or image.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

interface IMediaTextPost {

    val headline: String?
    val source: String?
    val heading: String?
    val text: String?
}
