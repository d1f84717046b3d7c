/*
 * Wraps text in the URL form that TextImageFetcher strips again.
 */
package io.kit.base.glide

class TextImage {


    companion object {
        fun makeUrl(string: String):String {
            return "data://text/v2/$string"
        }
    }
}
