/*
 * Immutable article post satisfying both IPostEntity and IArticleEntity; every constructor
 * property overrides a member of one of them.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.ReactionsEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.entities.media.ImageEntity
import java.util.Date

/**
 * Only author, headline, abstract and image accept null; created, updated and posted are separate
 * Date values, and equals and hashCode use all nineteen properties.
 */
data class ArticlePostEntity(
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
	override val source: String,
	override val title: String,
	override val abstract: String?,
	override val image: ImageEntity?,
	override val url: String,
	override val style: ArticleStyle
) : IPostEntity, IArticleEntity
