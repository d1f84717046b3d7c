/*
 * Converts a StoryBeanV2 from the content API into a StoryDataV2, copying most fields directly and
 * reducing the status to a boolean. The image goes through the media toData extension and the
 * author through the private adapter below; a missing image or author leaves that field null.
 */
package io.brasarel.sdk.v2.data.entities

import io.brasarel.sdk.v2.data.api.content.beansV2.StoryBeanV2
import io.brasarel.sdk.v2.data.entities.media.toData
import io.brasarel.sdk.v2.data.entities.user.IUserData

/**
 * Maps the API bean to the domain model; only the Published status yields published true, every
 * other status maps to false.
 */
fun StoryDataV2.Companion.from(data: StoryBeanV2): StoryDataV2 =
	StoryDataV2(
		id = data.id,
		channelId = data.channelId,
		title = data.title,
		subtitle = data.subtitle,
		preview = data.image?.toData(),
		author = data.author?.toData(),
		published = data.status == StoryBeanV2.Status.Published,
		created = data.created,
		updated = data.updated,
		position = data.position,
		readOnly = data.readOnly,
		allowAccessToEditorLimited = data.allowAccessToEditorLimited,
		includeInMixTab = data.includeInMixTab,
		includeInNewsFeed = data.includeInNewsFeed,
	)

/**
 * Wraps the author bean in an anonymous IUserData whose values are read once when it is created;
 * only id, name and avatar come from the bean.
 */
private fun StoryBeanV2.AuthorBean.toData() =
	object : IUserData {
		override val id: Long = this@toData.id
		override val name: String = this@toData.name
		override val email: String = ""
		// Null when the author bean has no image.
		override val avatar: String? = this@toData.image?.url
		override val phone: String? = null
		override val bio: String? = null
		override val userRole: String? = null
		override val position: String? = null
		override val department: String? = null
		override val personality: String? = null
		override val location: IUserData.IUserLocation? = null
		override val links: IUserData.IUserLinks? = null
	}
