package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

/**
 * url and title are required; abstract, source, headline and image may be absent.
 */
interface IArticleBean {

    val title: String
    val abstract: String?
    val source: String?
    val headline: String?
    val url: String

    val image: ImageBean?
}
