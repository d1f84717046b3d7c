/*
 * Models content as a closed set of four kinds: social quote, article, gallery and text. A when
 * over ContentEntity can therefore cover every case without an else branch. The subclasses are
 * plain classes, not data classes, so equality is by identity.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

sealed class ContentEntity {

    /**
     * When no quoteCreated is passed it defaults to Date(0), the epoch.
     */
    class Social (val quoteUrl: String,
                  val quotePersonName: String,
                  val quotePersonHandle: String,
                  val quotePersonImage: ImageEntity?,
                  val quoteSource: String,
                  val quoteText: String,
                  val quoteImage: ImageEntity?,
                  val quoteCreated: Date = Date(0)
    ) : ContentEntity()

    class Article(val sourse: String,
                  val title: String,
                  val `abstract`: String,
                  val url: String,
                  val image: ImageEntity?,
                  val style: Style
    ) : ContentEntity() {

        enum class Style {
            Big,
            Default,
            Small,
            SmallNoText
        }
    }

    class Gallery(val sourse: String,
                  val text: String,
                  val `abstract`: String,
                  val gallery: List<GalleryPageEntity>
    ) : ContentEntity()

    class Text(val sourse: String,
               val text: String,
               val `abstract`: String
    ) : ContentEntity()

}
