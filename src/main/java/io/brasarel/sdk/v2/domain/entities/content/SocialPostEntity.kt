/*
 * Holds one social post as an immutable value, combining the post fields and the quoted-content
 * fields that its two interfaces require.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.ReactionsEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.entities.media.ImageEntity
import java.util.Date

/**
 * Every constructor property overrides an interface member, so equality, hashCode and copy cover
 * all of them. Author, headline, quote text, both quote images and quoteCreated may be null, while
 * the quoted person's name, handle and source must always be given.
 */
data class SocialPostEntity(

        override val id: Long,
        override val storyId: Long,
        override val storyName: String,
        override val published: Boolean,
        override val created: Date,
        override val updated: Date,
        override val posted: Date,
        override val showAuthor: Boolean,
        override val reactions: ReactionsEntity,
        override val author: UserEntity?,
        override val commentsCount: Int,
        override val commentsEnabled: Boolean,
        override val headline: String?,

        override val quotePersonName: String,
        override val quotePersonHandle: String,
        override val quoteSource: String,
        override val quotePersonImage: ImageEntity?,
        override val quoteText: String?,
        override val quoteImage: ImageEntity?,
        override val quoteCreated: Date?

) : IPostEntity, ISocialEntity
