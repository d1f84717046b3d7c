/*
 * Empty options class exposing one shared DEFAULT instance through its companion.
 */
package io.brasarel.sdk.loader

class LoadOption {
    companion object {
        val DEFAULT = LoadOption()
    }
}
