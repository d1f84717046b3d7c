/*
 * Converts network beans for channels, stories, posts, reactions and translations into database
 * table objects, filling absent optional fields with fixed defaults. Each nested object handles
 * one kind of record. Posts.map picks a content mapper from the concrete post bean type, then
 * builds the post row and a paired reactions row keyed by the same post id. The image, video and
 * audio mappers are shared by several content mappers, so a missing width, height or url becomes
 * -1 or an empty string in the same way. Translation mappers turn blank strings into null so that
 * only real translated text is stored.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.api.beans.channels.ChannelBean
import io.brasarel.sdk.data.api.beans.media.AudioBean
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.media.VideoBean
import io.brasarel.sdk.data.api.beans.posts.ArticlePostBean
import io.brasarel.sdk.data.api.beans.posts.AudioPostBean
import io.brasarel.sdk.data.api.beans.posts.GalleryCollectionBean
import io.brasarel.sdk.data.api.beans.posts.GalleryPostBean
import io.brasarel.sdk.data.api.beans.posts.PdfPostBean
import io.brasarel.sdk.data.api.beans.posts.SocialPostBean
import io.brasarel.sdk.data.api.beans.posts.TextPostBean
import io.brasarel.sdk.data.api.beans.posts.ThreadPostBean
import io.brasarel.sdk.data.api.beans.posts.VideoPostBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionBean
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionsBean
import io.brasarel.sdk.data.api.beans.posts.common.PostStyleBean
import io.brasarel.sdk.data.api.beans.stories.StoryBean
import io.brasarel.sdk.data.api.beans.translate.TranslateResponse
import io.brasarel.sdk.data.api.beans.translate.TranslationTarget
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableMedia
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import java.util.Date

/**
 * Holds no fields, so every mapping depends only on its arguments and can be called from any
 * thread or in any order.
 */
internal object MapperUtil {

    object Channels {

        /**
         * Returns null when the bean is null or when any of width, height or url is missing. The
         * elvis-return inside the argument list exits the whole function, so no partial image is
         * stored. For example, width 200 with a null height gives null. Only thumb falls back to
         * an empty string, and rightholder is passed through unchanged.
         */
        fun toChannelImage(bean: ImageBean?): ChannelTable.Image? {
            bean ?: return null
            return ChannelTable.Image(
                rightholder = bean.rightholder,
                width = bean.width ?: return null,
                height = bean.height ?: return null,
                url = bean.url ?: return null,
                thumb = bean.thumb ?: "",
            )
        }

        /**
         * Always returns an organisation object, even when the bean carries no organisation data:
         * a missing id becomes -1 and a missing name becomes an empty string.
         */
        private fun toDBOrgorganisation(bean: ChannelBean): ChannelTable.Orgorganisation {
            return ChannelTable.Orgorganisation(
                id = bean.orgorganisationId ?: -1,
                name = bean.orgorganisationName ?: "",
            )
        }

        /**
         * Builds the owner from flat fields on the channel bean. A missing id becomes -1, and a
         * missing name or email becomes an empty string, so the row never holds a null owner.
         */
        private fun toDBOwner(bean: ChannelBean): ChannelTable.Owner {
            return ChannelTable.Owner(
                id = bean.ownerId ?: -1,
                name = bean.ownerName ?: "",
                email = bean.ownerEmail ?: "",
            )
        }

        /**
         * Sets published to true only when the status equals Published, so a null status or any
         * other status stores false. The access flags default to false when absent.
         */
        private fun toDBStory(story: ChannelBean.Story): ChannelTable.Story {
            return ChannelTable.Story(
                id = story.id ?: -1,
                title = story.title ?: "",
                published = story.status == ChannelBean.Story.Status.Published,
                allowAccessToEditorLimited = story.allowAccessToEditorLimited ?: false,
                allowAccessToReader = story.allowAccessToReader ?: false,
            )
        }

        /**
         * A null role maps to Unknown, and every other role maps to the table role of the same
         * name.
         */
        private fun todb(role: ChannelBean.Role?): ChannelTable.Role {
            return when (role) {
                null -> ChannelTable.Role.Unknown
                ChannelBean.Role.Admin -> ChannelTable.Role.Admin
                ChannelBean.Role.Editor -> ChannelTable.Role.Editor
                ChannelBean.Role.EditorLimited -> ChannelTable.Role.EditorLimited
                ChannelBean.Role.StaffAccess -> ChannelTable.Role.StaffAccess
                ChannelBean.Role.Reader -> ChannelTable.Role.Reader
            }
        }

        /**
         * The caller supplies order, and it is stored as given. A missing created date falls back
         * to Date(0), the epoch, rather than the current time. Null stories become an empty list,
         * and the image is dropped under the rules of toChannelImage.
         */
        fun toDB(bean: ChannelBean, order: Int): ChannelTable {
            return ChannelTable(
                id = bean.id,
                name = bean.name ?: "",
                role = todb(bean.role),
                created = bean.created ?: Date(0),
                subdomain = bean.subdomain ?: "",
                url = bean.url ?: "",
                pinnedStoryId = bean.pinnedStoryId,
                owner = toDBOwner(bean),
                orgorganisation = toDBOrgorganisation(bean),
                stories = bean.stories?.map { toDBStory(it) } ?: emptyList(),
                image = bean.image?.let { toChannelImage(it) },
                order = order,
            )
        }
    }

    object Stories {
        /**
         * Missing includeInNewsFeed and includeInMixTab default to true, while the access flag and
         * readOnly default to false. A missing channelId becomes -1L, and missing created or
         * updated dates become Date(0).
         */
        fun toDB(bean: StoryBean): StoryTable {
            return StoryTable(
                id = bean.id,
                channelId = bean.channelId ?: -1L,
                title = bean.title ?: "",
                subtitle = bean.subtitle ?: "",
                published = bean.status == StoryBean.Status.Published,
                created = bean.created ?: Date(0),
                updated = bean.updated ?: Date(0),
                position = bean.position ?: 0,
                includeInNewsFeed = bean.includeInNewsFeed ?: true,
                includeInMixTab = bean.includeInMixTab ?: true,
                allowAccessToEditorLimited = bean.allowAccessToEditorLimited ?: false,
                isReadOnly = bean.readOnly ?: false,
                image = toDB(bean.image),
            )
        }
        /**
         * Returns null unless width, height and url are all present and url is non-empty. For
         * example, width 100, height 50 and url "" give null. Unlike the channel image, it stores
         * no thumb and no rightholder.
         */
        private fun toDB(bean: ImageBean?): StoryTable.Image? {
            bean ?: return null
            val width = bean.width ?: return null
            val height = bean.height ?: return null
            val url = bean.url ?: return null
            if(url.isEmpty()) return null
            return StoryTable.Image(
                width = width,
                height = height,
                url = url
            )
        }
    }


    object Posts {

        /**
         * The image goes through the shared todb(ImageBean), so missing dimensions become -1
         * instead of dropping the image. Missing source, title and url become empty strings, while
         * abstract, author and read time stay nullable.
         */
        private fun todb(bean: ArticlePostBean): PostTableContent.Article {
            return PostTableContent.Article(
                source = bean.source ?: "",
                image = bean.image?.let { todb(bean = it) },
                title = bean.title ?: "",
                abstract = bean.abstract,
                url = bean.url ?: "",
                style = when (bean.styles.teaserStyle) {
                    // Maps each of the four teaser styles one-to-one onto the article style of the
                    // same name.
                    PostStyleBean.TeasetStyle.Default -> PostTableContent.Article.Style.Default
                    PostStyleBean.TeasetStyle.SmallWithText -> PostTableContent.Article.Style.SmallWithText
                    PostStyleBean.TeasetStyle.SmallNoText -> PostTableContent.Article.Style.SmallNoText
                    PostStyleBean.TeasetStyle.Big -> PostTableContent.Article.Style.Big
                },
                contentAuthor = bean.contentAuthor,
                contentReadTime = bean.contentReadTime,
            )
        }

        /**
         * Returns null for a null bean or for a post subtype not listed below; otherwise it
         * returns the post row paired with its reactions row. The content is resolved first, so an
         * unsupported type returns before any other field is read.
         */
        fun map(bean: PostBean?): Pair<PostTable, ReactionsTable>? {
            val record = bean ?: return null
            val content = when (record) {
                is ArticlePostBean -> todb(record)
                is SocialPostBean -> todb(record)
                is GalleryPostBean -> todb(record)
                is VideoPostBean -> todb(record)
                is AudioPostBean -> todb(record)
                is TextPostBean -> todb(record)
                is PdfPostBean -> todb(record)
                is ThreadPostBean -> todb(record)
                // Unsupported post types are not stored
                else -> return null
            }
            // The reactions row below reuses this same id, which is how the two rows are joined.
            val id = bean.id
            // Display flags come from two sources: showAuthor from styles, and showComments and
            // showReactions from options.allowComment and options.allowCardReactions.
            val dballow = PostTable.Options(
                showAuthor = bean.styles.showAuthor,
                showComments = bean.options.allowComment,
                showReactions = bean.options.allowCardReactions
            )
            val dbstory = PostTable.Story(
                id = bean.storyId,
                name = bean.storyName
            )
            // The author is null when the bean has none. Only the url of the author image is kept,
            // not its dimensions.
            val dbauthor = bean.author?.let {
                PostTable.Author(
                    id = it.id,
                    email = it.email,
                    name = it.name,
                    image = it.image?.url,
                )
            }
            // Null comments are stored as an empty list.
            val dbcomments = bean.comments?.let { it.todb() } ?: emptyList()
        // Missing timestamps fall back to the current time through Date(), unlike channels and
        // stories, which fall back to the epoch. A missing locale becomes "en" and a missing
        // version becomes an empty string.
        return  PostTable(
            id = id,
            createdAt = bean.createdAt ?: Date(),
            updatedAt = bean.updatedAt ?: Date(),
            publishedAt = bean.postedAt ?: Date(),
            headline = bean.headline,
            options = dballow,
            story = dbstory,
            author = dbauthor,
            content = content,
            comments = dbcomments,
            commentsCount = bean.commentsCount,
            locale = bean.locale ?: "en",
            version = bean.version ?: "",
        ) to ReactionsTable(
            postId = bean.id,
            reactions = todb(bean = bean.reactions)
        )

    }


        /**
         * Of the gallery items, only the image subtype is kept, and every other item type is
         * filtered out. A missing rightholder or url becomes "" and a missing dimension becomes
         * -1. A null gallery gives an empty list. The quoted person's image is reduced to its url.
         */
        private fun todb(bean: SocialPostBean): PostTableContent.Social {
            return PostTableContent.Social(
                posted = bean.quoteCreated,
                source = bean.quoteSource,
                image = bean.image?.let { todb(bean = it) },
                text = bean.text,
                person = PostTableContent.Social.Person(
                    name = bean.quotePersonName,
                    handle = bean.quotePersonHandle,
                    image = bean.quotePersonImage?.url
                ),
                url = bean.url ?: "",
                images = bean.gallery
                    ?.filterIsInstance<SocialPostBean.GalleryItemBean.GalleryImageItemBean>()
                    ?.map { PostTableMedia.Image(
                        holder = it.image.rightholder ?: "",
                        width = it.image.width ?: -1,
                        height =  it.image.height ?: -1,
                        url =  it.image.url ?: ""
                    ) }
                    ?: emptyList()
            )

        }

        /**
         * Null entries and pages that map to null are both removed by mapNotNull, so the stored
         * gallery can be shorter than the bean's gallery.
         */
        private fun todb(bean: GalleryPostBean): PostTableContent.Gallery {
            return PostTableContent.Gallery(
                source = bean.sourceName,
                text = bean.text,
                abstract = bean.intro,
                gallery = bean.gallery.mapNotNull { it?.let { todb(bean = it) } }
            )
        }

        /**
         * Returns null when the page has no image. The return@let exits only the let lambda, so
         * that page becomes null and the caller drops it. For example, an image item with a
         * description but a null image gives null.
         */
        private fun todb(bean: GalleryCollectionBean): PostTableContent.Gallery.Page? {
            return when(bean) {
                is GalleryCollectionBean.GalleryImageBean -> bean.description to  bean.image
            }?.let { (description, image) ->
                PostTableContent.Gallery.Page(
                    description = description,
                    image = image
                        ?.let { todb(bean = it) }
                        ?: return@let null
                )
            }

        }

        /**
         * Never returns null. A missing rightholder or url becomes "" and a missing width or
         * height becomes -1, so readers must treat -1 as unknown.
         */
        private fun todb(bean: ImageBean): PostTableMedia.Image {
            return PostTableMedia.Image(
                holder = bean.rightholder ?: "",
                width = bean.width ?: -1,
                height = bean.height ?: -1,
                url = bean.url ?: ""
            )
        }

        /**
         * The thumb prefers originalThumb and falls back to thumb, which can still be null. The
         * other fields follow the image defaults.
         */
        private fun todb(bean: VideoBean): PostTableMedia.Video {
            return PostTableMedia.Video(
                holder = bean.rightholder ?: "",
                width = bean.width ?: -1,
                height = bean.height ?: -1,
                url = bean.url ?: "",
                thumb = bean.originalThumb ?: bean.thumb,
            )
        }


        /**
         * A missing duration becomes -1, and the thumb is passed through unchanged, so it may be
         * null.
         */
        private fun todb(bean: AudioBean): PostTableMedia.Audio {
            return PostTableMedia.Audio(
                holder = bean.rightholder ?: "",
                width = bean.width ?: -1,
                height = bean.height ?: -1,
                url = bean.url ?: "",
                thumb = bean.thumb,
                duration = bean.duration ?: -1,
            )
        }

        /**
         * The video and the preview image are each null when absent from the bean. Text fields and
         * caption are copied without defaults.
         */
        private fun todb(bean: VideoPostBean): PostTableContent.Video {
            return PostTableContent.Video(
                source = bean.sourceName,
                text = bean.text,
                abstract = bean.intro,
                video = bean.video?.let { todb(it) },
                preview = bean.image?.let { todb(it) },
                caption = bean.caption,
            )
        }

        /**
         * Same shape as the video mapper, with the audio mapper supplying the duration default.
         */
        private fun todb(bean: AudioPostBean): PostTableContent.Audio {
            return PostTableContent.Audio(
                source = bean.sourceName,
                text = bean.text,
                abstract = bean.intro,
                audio = bean.audio?.let { todb(it) },
                preview = bean.image?.let { todb(bean = it) },
                caption = bean.caption,
            )
        }

        /**
         * Copies source, text and intro as they are, with intro stored as abstract.
         */
        private fun todb(bean: TextPostBean): PostTableContent.Text {
            return PostTableContent.Text(
                source = bean.sourceName,
                text = bean.text,
                abstract = bean.intro,
            )
        }

        /**
         * Copies only text and title, without defaults.
         */
        private fun todb(bean: ThreadPostBean): PostTableContent.Thread {
            return PostTableContent.Thread(
                text = bean.text,
                title = bean.title
            )
        }

        /**
         * The preview image is null when absent.
         */
        private fun todb(bean: PdfPostBean): PostTableContent.Pdf {
            return PostTableContent.Pdf(
                source = bean.sourceName,
                text = bean.text,
                abstract = bean.intro,
                pdf = bean.pdf.let {
                    // Built on every call, even when bean.pdf is null; in that case url, name and
                    // link are all null, rather than the pdf field itself being null.
                    PostTableMedia.Pdf(
                        url = it?.url,
                        name = it?.originalFilename,
                        link = it?.originalUrl,
                    )
                },
                preview = bean.image?.let { todb(it) },
                caption = bean.caption,
            )
        }
    }

    /**
     * The inverse of todb(PostReactionBean). The six values match one-to-one, so a value mapped to
     * the table and back comes out unchanged.
     */
    fun toBean(reaction: ReactionsTable.Reaction): PostReactionBean =
        when (reaction) {
            ReactionsTable.Reaction.Like -> PostReactionBean.Like
            ReactionsTable.Reaction.Love -> PostReactionBean.Love
            ReactionsTable.Reaction.Haha -> PostReactionBean.Haha
            ReactionsTable.Reaction.Wow -> PostReactionBean.Wow
            ReactionsTable.Reaction.Sad -> PostReactionBean.Sad
            ReactionsTable.Reaction.Angry -> PostReactionBean.Angry
        }

    /**
     * The counts for each reaction are copied as given. The user's own reaction stays null when
     * the bean has none; otherwise it goes through the enum mapper below.
     */
    fun todb(bean: PostReactionsBean): ReactionsTable.Reactions =
        ReactionsTable.Reactions(
            like = bean.like,
            love = bean.love,
            haha = bean.haha,
            wow = bean.wow,
            sad = bean.sad,
            angry = bean.angry,
            own = bean.own?.let { todb(it) }
        )

    /**
     * Maps each of the six bean reactions to the table reaction of the same name.
     */
    fun todb(bean: PostReactionBean): ReactionsTable.Reaction =
        when (bean) {
            PostReactionBean.Like -> ReactionsTable.Reaction.Like
            PostReactionBean.Love -> ReactionsTable.Reaction.Love
            PostReactionBean.Haha -> ReactionsTable.Reaction.Haha
            PostReactionBean.Wow -> ReactionsTable.Reaction.Wow
            PostReactionBean.Sad -> ReactionsTable.Reaction.Sad
            PostReactionBean.Angry -> ReactionsTable.Reaction.Angry
        }

    /**
     * Groups the mappers that store translation responses.
     */
    object Translations {


        /**
         * Only the Card target exists, so every stored translation has type Card.
         */
        private fun todb(target: TranslationTarget): TranslationEntity.Type {
            return when (target) {
                TranslationTarget.Card -> TranslationEntity.Type.Card
            }
        }

        /**
         * show is always true on a newly mapped entity, and the response version is stored as
         * hash.
         */
        fun toDb(bean: TranslateResponse): TranslationEntity {
            return TranslationEntity(
                id = bean.id,
                type = todb(bean.type),
                to = bean.to,
                hash = bean.version,
                show = true,
                fields = todb(bean.fields),
            )
        }

        /**
         * Chooses the field mapper from the runtime subtype of fields. There is no Pdf case, so
         * only these seven kinds reach storage.
         */
        private fun todb(fields: TranslateResponse.Fields): TranslationEntity.Fields {

            return when (fields) {
                is TranslateResponse.Fields.Article -> todb(fields)
                is TranslateResponse.Fields.Social -> todb(fields)
                is TranslateResponse.Fields.Gallery -> todb(fields)
                is TranslateResponse.Fields.Video -> todb(fields)
                is TranslateResponse.Fields.Audio -> todb(fields)
                is TranslateResponse.Fields.Text -> todb(fields)
                is TranslateResponse.Fields.Thread -> todb(fields)
            }
        }

        /**
         * takeIf with isNotBlank turns empty and whitespace-only strings into null, so "  " is
         * stored as null, the same as a missing translation.
         */
        private fun todb(article: TranslateResponse.Fields.Article): TranslationEntity.Fields.Article {
            return TranslationEntity.Fields.Article(
                headline = article.headline?.takeIf { it.isNotBlank() },
                title = article.title?.takeIf { it.isNotBlank() },
                abstract = article.abstract?.takeIf { it.isNotBlank() },
            )
        }

        /**
         * The same blank-to-null rule as for articles, applied to headline and quote.
         */
        private fun todb(social: TranslateResponse.Fields.Social): TranslationEntity.Fields.Social {
            return TranslationEntity.Fields.Social(
                headline = social.headline?.takeIf { it.isNotBlank() },
                quote = social.quote?.takeIf { it.isNotBlank() },
            )
        }

        /**
         * Captions keep one entry per page, with blank captions stored as null rather than
         * removed, so the list index still matches the page position. A null captions list stays
         * null.
         */
        private fun todb(gallery: TranslateResponse.Fields.Gallery): TranslationEntity.Fields.Gallery {
            return TranslationEntity.Fields.Gallery(
                headline = gallery.headline?.takeIf { it.isNotBlank() },
                text = gallery.text?.takeIf { it.isNotBlank() },
                abstract = gallery.abstract?.takeIf { it.isNotBlank() },
                captions = gallery.captions?.map { page ->
                    page.caption?.takeIf { it.isNotBlank() }
                },
            )
        }

        /**
         * The same blank-to-null rule, applied to headline, text, caption and abstract.
         */
        private fun todb(video: TranslateResponse.Fields.Video): TranslationEntity.Fields.Video {
            return TranslationEntity.Fields.Video(
                headline = video.headline?.takeIf { it.isNotBlank() },
                text = video.text?.takeIf { it.isNotBlank() },
                caption = video.caption?.takeIf { it.isNotBlank() },
                abstract = video.abstract?.takeIf { it.isNotBlank() },
            )
        }

        /**
         * The same as the video mapper, field for field.
         */
        private fun todb(audio: TranslateResponse.Fields.Audio): TranslationEntity.Fields.Audio {
            return TranslationEntity.Fields.Audio(
                headline = audio.headline?.takeIf { it.isNotBlank() },
                text = audio.text?.takeIf { it.isNotBlank() },
                caption = audio.caption?.takeIf { it.isNotBlank() },
                abstract = audio.abstract?.takeIf { it.isNotBlank() },
            )
        }

        /**
         * The same blank-to-null rule, applied to headline, text and abstract.
         */
        private fun todb(text: TranslateResponse.Fields.Text): TranslationEntity.Fields.Text {
            return TranslationEntity.Fields.Text(
                headline = text.headline?.takeIf { it.isNotBlank() },
                text = text.text?.takeIf { it.isNotBlank() },
                abstract = text.abstract?.takeIf { it.isNotBlank() },
            )
        }

        /**
         * The same blank-to-null rule, applied to text and title.
         */
        private fun todb(thread: TranslateResponse.Fields.Thread): TranslationEntity.Fields.Thread {
            return TranslationEntity.Fields.Thread(
                text = thread.text?.takeIf { it.isNotBlank() },
                title = thread.title?.takeIf { it.isNotBlank() },
            )
        }
    }

}
