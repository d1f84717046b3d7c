/*
 * Holds an optional location whose latitude and longitude default to 0.0 and have private setters.
 */
package io.brasarel.sdk.v2.models.media

class Exif {
    class Location {
        var latitude: Double = 0.0
            private set
        var longitude: Double = 0.0
            private set
    }

    var location: Location? = null
        private set
}
