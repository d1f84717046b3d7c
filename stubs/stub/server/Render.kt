// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// turns the in-memory model into the JSON the app's beans read. One shape per entity serves all of
// the app's readers of it (Gson beans in sdk/model, sdk/net/beans and sdk/v2/data/api; Jackson
// beans in sdk/data/api/beans and v2 beansV2), so each object carries the union of their keys and
// no key a strict (non-ignoreUnknown) Jackson bean would reject.
package stub.server

import com.google.gson.JsonObject

internal val REACTIONS = listOf("like", "love", "haha", "wow", "sad", "angry")

internal fun initials(name: String): String =
    name.split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }.ifEmpty { "?" }

internal fun State.mediaUrl(id: Long) = "$baseUrl/media/$id"

/** A media object (TMedia, ImageBean v1/v2, Attachment.Media, MediaAudio); [ref] is a media id or an external url. */
internal fun State.renderMedia(ref: Any?): JsonObject? = when (ref) {
    null -> null
    is Number -> media[ref.toLong()]?.let { m ->
        obj(
            "id" to m.id, "status" to "ok", "statusCopyright" to 1, "rightholder" to "",
            "url" to mediaUrl(m.id), "thumb" to mediaUrl(m.id), "originalThumb" to mediaUrl(m.id),
            "width" to m.width, "height" to m.height, "originalFilename" to m.filename,
        )
    }
    is String -> ref.toLongOrNull()?.let { renderMedia(it) }
        ?: obj("id" to 0, "status" to "ok", "statusCopyright" to 1, "rightholder" to "", "url" to ref, "thumb" to ref, "width" to 0, "height" to 0)
    is Map<*, *> -> toJson(ref) as JsonObject
    else -> null
}

internal fun State.avatarUrl(u: User): String? = u.avatarId?.let { if (media.containsKey(it)) mediaUrl(it) else null }

/** A user as UserBeanImpl, AuthResponseImpl, PlatformMemberBean, OrgMemberBean read it; with [token] for sign-in answers. */
internal fun State.renderUser(u: User, token: String? = null): JsonObject = obj(
    "id" to u.id, "username" to u.name, "screenName" to u.name, "email" to u.email,
    "avatar" to avatarUrl(u), "image" to avatarUrl(u), "initials" to initials(u.name),
    "bio" to u.bio, "phone" to u.phone, "department" to u.department, "position" to u.position,
    "links" to u.links.filterValues { it != null },
    "location" to u.location?.let { mapOf("text" to it) },
    "majorUserRole" to u.majorUserRole, "personality" to u.personality,
    "settings" to mapOf("isAppLocked" to u.appLocked),
    "isDeleted" to u.deleted, "created" to u.created,
    "token" to token,
)

/** A chat member (ChatMemberBeam, messaging MemberBean, data.api MemberBean). */
internal fun State.renderMember(u: User, access: String?): JsonObject = obj(
    "id" to u.id, "email" to u.email, "screenName" to u.name, "initials" to initials(u.name),
    "image" to avatarUrl(u), "imageUrl" to avatarUrl(u), "access" to (access ?: ""),
    "isDeleted" to if (u.deleted) 1 else 0,
)

internal fun State.renderAuthor(id: Long?): JsonObject? = id?.let { users[it] }?.let { u ->
    obj("type" to "curate-backend", "id" to u.id, "name" to u.name, "email" to u.email, "image" to u.avatarId?.let { renderMedia(it) })
}

internal fun State.renderChannel(c: Channel, viewer: User, unpublished: Boolean): JsonObject {
    val role = roleIn(c, viewer) ?: "reader"
    val owner = c.ownerId?.let { users[it] }
    val stories = stories.values.filter { it.channelId == c.id && (it.published || (unpublished && canEdit(role, it))) }
    return obj(
        "id" to c.id, "name" to c.name, "subdomain" to c.subdomain, "url" to "$baseUrl/c/${c.subdomain}",
        "role" to role, "roleId" to (ROLES.indexOf(role) + 1),
        "ownerId" to (owner?.id ?: 0), "ownerEmail" to (owner?.email ?: ""), "ownerName" to (owner?.name ?: ""),
        "organisationId" to organisation.id, "organisationName" to organisation.name,
        "pinnedStoryId" to c.pinnedStoryId, "created" to c.created,
        "image" to c.imageId?.let { renderMedia(it) },
        "stories" to stories.map {
            obj(
                "id" to it.id, "title" to it.title, "status" to status(it.published),
                "allowAccessToEditorLimited" to it.allowAccessToEditorLimited, "allowAccessToReader" to true,
                "ownerId" to (it.authorId ?: owner?.id ?: 0),
            )
        },
    )
}

internal val ROLES = listOf("admin", "editor", "editor-limited", "staff-access", "reader")

internal fun status(published: Boolean) = if (published) "published" else "unpublished"

/** A story (TStory, StoryBean, StoryBeanV2); [items] already filtered and rendered. */
internal fun State.renderStory(s: Story, items: List<JsonObject>, itemCount: Int): JsonObject = obj(
    "id" to s.id, "channelId" to s.channelId, "title" to s.title, "subtitle" to s.subtitle,
    "status" to status(s.published), "created" to s.created, "updated" to s.updated, "position" to s.position,
    "includeInNewsFeed" to s.includeInNewsFeed, "includeInMixTab" to s.includeInMixTab, "readOnly" to s.readOnly,
    "allowAccessToEditorLimited" to s.allowAccessToEditorLimited, "itemsNum" to itemCount.toString(),
    "shareUrl" to "$baseUrl/s/${s.id}", "previewUrl" to "$baseUrl/s/${s.id}/preview",
    "image" to s.imageId?.let { renderMedia(it) },
    "author" to s.authorId?.let { users[it] }?.let { u ->
        obj("id" to u.id, "name" to u.name, "email" to u.email, "image" to u.avatarId?.let { renderMedia(it) })
    },
    "items" to items,
)

/** Counts per reaction plus the viewer's own (PostReactionsBean is strict: only these keys). */
internal fun renderReactions(map: Map<Long, String>, viewer: User): JsonObject {
    val o = obj(*REACTIONS.map { r -> r to map.values.count { it == r } }.toTypedArray())
    map[viewer.id]?.let { o.addProperty("myReaction", it) }
    return o
}

internal fun State.visibleComments(postId: Long) = comments.values.filter { it.postId == postId && !it.hidden }

/** A comment (v2 CommentBean, data.api PostCommentBean, beansV2 PostCommentBean). */
internal fun State.renderComment(c: Comment, viewer: User): JsonObject {
    val p = posts[c.postId]
    val author = users[c.authorId]
    return obj(
        "id" to c.id, "parentId" to c.parentId, "itemId" to c.postId, "storyId" to (p?.storyId ?: -1),
        "userId" to c.authorId, "hidden" to c.hidden, "content" to c.content,
        "createdAt" to c.created, "updatedAt" to c.updated, "level" to if (c.parentId == null) 0 else 1,
        "repliesCount" to comments.values.count { it.parentId == c.id && !it.hidden },
        "reactions" to renderReactions(c.reactions, viewer),
        "author" to obj(
            "id" to c.authorId, "name" to (author?.name ?: ""), "email" to (author?.email ?: ""),
            "avatar" to author?.avatarId?.let { renderMedia(it) },
        ),
    )
}

private val MEDIA_KEYS = setOf("image", "video", "audio", "pdf", "quotePersonImage")

/** A card (TItem subtypes, data.api PostBean subtypes, beansV2 PostBeanV2 subtypes). */
internal fun State.renderPost(p: Post, viewer: User, includeComments: Boolean = false): JsonObject {
    val story = p.storyId?.let { stories[it] }
    val chat = p.chatId?.let { chats[it] }
    val visible = visibleComments(p.id)
    val o = obj(
        "id" to p.id, "type" to p.type, "storyId" to (p.storyId ?: -1), "channelId" to (channelOf(p) ?: 0),
        "chatId" to p.chatId, "userId" to (p.authorId ?: 0),
        "mixSourceName" to (story?.title ?: chat?.name ?: ""), "headline" to p.headline, "locale" to organisation.locale,
        "published" to p.published, "position" to p.position,
        "created" to p.created, "updated" to p.updated, "postedTime" to p.postedTime,
        "contentVersion" to p.updated.time.toString(),
        "author" to renderAuthor(p.authorId),
        "styles" to obj("teaserStyle" to "standard", "showAuthor" to true),
        "options" to obj("allowComment" to p.allowComment, "allowCardReactions" to p.allowCardReactions),
        "reactions" to renderReactions(p.reactions, viewer),
        "commentsCount" to visible.size,
        "comments" to if (includeComments) visible.filter { it.parentId == null }.takeLast(3).map { renderComment(it, viewer) } else emptyList<Any>(),
        "forwardedFrom" to p.forwardedFrom,
    )
    // Keys the app's non-null properties need, per type.
    val defaults: Map<String, Any> = when (p.type) {
        "editorial" -> mapOf("text" to "")
        "article" -> mapOf("url" to "", "title" to "", "sourceName" to "")
        "quote" -> mapOf("url" to "", "quote" to "", "quotePerson" to "", "quotePersonHandle" to "", "quoteSource" to "", "quoteCreated" to p.created)
        "image" -> mapOf("gallery" to emptyList<Any>())
        else -> emptyMap()
    }
    for ((k, v) in defaults + p.fields.filterValues { it != null }) {
        when {
            k in MEDIA_KEYS -> renderMedia(v)?.let { o.add(k, it) }
            k == "gallery" && v is List<*> -> o.add(k, arr(v.map { page ->
                if (page is Map<*, *>) obj(
                    "type" to "image", "id" to (page["image"]?.toString() ?: ""),
                    "title" to (page["title"] ?: ""), "description" to (page["description"] ?: ""),
                    "image" to renderMedia(page["image"]),
                ) else page
            }))
            else -> o.add(k, toJson(v))
        }
    }
    return o
}

/** A chat as seen by [viewer] (net.beans ChatBean, data.api ChatBean, v2 ChatBean, TChat). */
internal fun State.renderChat(c: Chat, viewer: User): JsonObject {
    val other = if (c.type == "p2p") c.members.keys.firstOrNull { it != viewer.id }?.let { users[it] } else null
    val thumbUsers = if (other != null) listOf(other) else c.members.keys.mapNotNull { users[it] }.take(4)
    val image = c.imageId?.let { media[it] }
    return obj(
        "chatId" to c.id, "channelId" to c.channelId, "organisationId" to organisation.id,
        "name" to (other?.name ?: c.name), "payload" to c.payload,
        "type" to c.type, "accessType" to c.accessType, "level" to c.level,
        "access" to c.members[viewer.id]?.access,
        "publicToJoin" to c.publicToJoin, "created" to c.created, "updated" to c.updated,
        "usersCount" to c.members.size, "recipientId" to other?.id,
        "storyId" to c.storyId, "itemId" to c.itemId, "chatDescriptor" to "chat.${c.id}",
        "thumbnails" to thumbUsers.map { obj("initials" to initials(it.name), "image" to avatarUrl(it)) },
        "image" to image?.let { obj("width" to it.width, "height" to it.height, "url" to mediaUrl(it.id), "thumb" to mediaUrl(it.id)) },
        "receivePushes" to (c.members[viewer.id]?.receivePushes ?: false),
    )
}

/** A page as PagingResponse / PagedResponse read it. */
internal fun <T> page(all: List<T>, offset: Int, limit: Int, render: (T) -> JsonObject): JsonObject =
    obj("count" to all.size, "limit" to limit, "data" to all.drop(offset.coerceAtLeast(0)).take(limit.coerceAtLeast(0)).map(render))
