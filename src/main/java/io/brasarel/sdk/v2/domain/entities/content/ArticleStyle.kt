/*
 * Four style values; each ArticlePostEntity carries exactly one as its style.
 */
package io.brasarel.sdk.v2.domain.entities.content

enum class ArticleStyle {
	BigPicture,
	Default,
	SmallWithText,
	SmallNoText,
}
