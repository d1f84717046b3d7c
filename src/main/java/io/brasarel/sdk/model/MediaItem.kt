/*
 * Declares two mutable, nullable text properties that every implementing media type must expose.
 */
package io.brasarel.sdk.model

interface MediaItem {

    var subHeadline: String?

    var source: String?
}
