package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.api.content.beans.ImageBean
import io.brasarel.sdk.v2.data.api.content.beans.StoryBean
import io.brasarel.sdk.v2.data.entities.ImageData
import io.brasarel.sdk.v2.data.entities.StoryData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.MediaEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

/**
 * Copies every field one for one with no change, so each ImageData value equals the bean's value.
 */
fun ImageBean.toImageData() = ImageData(
        id = id,
        height = height,
        width = width,
        rightholder = rightholder,
        status = status,
        statusCopyright = statusCopyright,
        thumb = thumb,
        url = url
)

/**
 * Private, so it is reached only through toStoryEntity; the image status field is not carried over
 * into the entity.
 */
private fun ImageData.toImageEntity() = ImageEntity(
        id = id,
        url = url,
        thumb = thumb,
        size = MediaEntity.Size(
                width = width,
                height = height
        ),
        copiright = MediaEntity.Copiright(
                rightholder = rightholder,
                statusCopyright = statusCopyright
        )
)

/**
 * A missing image stays null, while the author is always converted, so the record holds an
 * IUserData instead of the author bean.
 */
fun StoryBean.toStoryData() = StoryData(
        id = id,
        channelId = channelId,
        title = title,
        subtitle = subtitle,
        image = image?.toImageData(),
        status = status,
        author = author.toUserData(),
        created = created,
        updated = updated,
        position = position,
        items = items,
        itemsCount = itemsCount,
        readOnly = readOnly,
        allowAccessToEditorLimited = allowAccessToEditorLimited,
        allowComment = allowComment,
        includeInNewsFeed = includeInNewsFeed
)

/**
 * Only the exact lowercase status string "published" sets published; any other value, including
 * null or a differently cased "Published", maps to false.
 */
fun StoryData.toStoryEntity() = StoryEntity(
        id = id,
        channelId = channelId,
        title = title,
        subtitle = subtitle,
        image = image?.toImageEntity(),
        published = status == "published",
        author = UserEntity(other = author),
        created = created,
        updated = updated,
        position = position,
        postCount = itemsCount,
        options = StoryEntity.Options(
                allowAccessToEditorLimited = allowAccessToEditorLimited,
                allowComment = allowComment,
                includeInNewsFeed = includeInNewsFeed,
                readOnly = readOnly
        )
)

/**
 * Only id, name and avatar come from the bean, with avatar null when the author has no image;
 * every other member is a fixed value.
 */
@Suppress("DEPRECATION")
fun StoryBean.StoryAuthorBean.toUserData() = object : IUserData {
    override val id: Long = this@toUserData.id
    override val name: String = this@toUserData.name
    override val email: String = ""
    override val avatar: String? = this@toUserData.image?.url
    override val bio: String? = null
    override val department: String? = null
    override val links: IUserData.IUserLinks? = null
    override val location: IUserData.IUserLocation? = null
    override val personality: String? = null
    override val phone: String? = null
    override val position: String? = null
    override val userRole: String? = null
}
