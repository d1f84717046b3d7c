// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// serves channels, stories, the news feed, cards, card reactions, comments, search, a stand-in
// translation that marks a card's texts with the language (it doesn't translate), publishing
// (uploads and drafts, link drafts from the page's meta tags) and the uploaded media themselves.
package stub.server

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import javax.imageio.ImageIO

internal fun Router.contentRoutes(s: State) {

    // Channels of the signed-in user. read-only=false leaves out channels they only read;
    // unpublished=true lists unpublished stories to those who may edit them.
    val channels: (Request) -> Any? = { req ->
        val u = req.user
        val readOnly = req.qBool("read-only") ?: true
        val unpublished = req.qBool("unpublished") ?: true
        arr(s.channels.values
            .filter { c -> s.roleIn(c, u)?.let { readOnly || it != "reader" } ?: false }
            .map { s.renderChannel(it, u, unpublished) })
    }
    get("channels", handler = channels)
    onAbsolute("GET", "/channels", channels)

    // The stories of a channel, each with its first cards unless excludeItems.
    get("channels/{c}", "v3", "v4") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val role = s.roleIn(c, u)
        val excludeItems = req.qBool("excludeItems") ?: false
        val excludePinned = req.qBool("excludePinned") ?: false
        val mixOnly = req.qBool("onlyIncludedInMixTab") ?: false
        val withComments = req.qBool("includeComments") ?: false
        arr(s.stories.values
            .filter { it.channelId == c.id && (it.published || s.canEdit(role, it)) }
            .filter { !(excludePinned && it.id == c.pinnedStoryId) && (!mixOnly || it.includeInMixTab) }
            .sortedBy { it.position }
            .map { st ->
                val posts = storyPosts(s, st, u)
                s.renderStory(st, if (excludeItems) emptyList() else posts.take(20).map { s.renderPost(it, u, withComments) }, posts.size)
            })
    }

    get("stories/{s}/items", "v3", "v4") { req ->
        val u = req.user
        val st = s.visibleStory(req.id("s"), u)
        val withComments = req.qBool("includeComments") ?: false
        page(storyPosts(s, st, u), req.qInt("offset") ?: 0, req.qInt("limit") ?: 20) { s.renderPost(it, u, withComments) }
    }

    get("stories/{s}/items/{i}", "v3", "v4") { req ->
        val u = req.user
        s.renderPost(storyPost(s, req, u), u, true)
    }

    // Published cards of the channel's published feed stories, newest first. v3 pages by
    // timestamp (older than it, or newer with reverse=true) and limit; v4 by offset and limit.
    get("channels/{c}/news-feed", "v3", "v4") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        var feed = s.posts.values.filter { p ->
            val st = p.storyId?.let { s.stories[it] }
            st != null && st.channelId == c.id && st.published && st.includeInNewsFeed && p.published
        }.sortedWith(compareByDescending<Post> { it.postedTime }.thenByDescending { it.id })
        req.qLong("timestamp")?.let { ts ->
            feed = if (req.qBool("reverse") == true) feed.filter { it.postedTime.time > ts } else feed.filter { it.postedTime.time < ts }
        }
        val withComments = req.qBool("includeComments") ?: false
        page(feed, req.qInt("offset") ?: 0, req.qInt("limit") ?: 20) { s.renderPost(it, u, withComments) }
    }

    post("stories/{s}/items/{i}/reaction") { req ->
        val u = req.user
        val p = storyPost(s, req, u)
        if (!p.allowCardReactions) throw ApiError.forbidden("Reactions are disabled for this card")
        reactionReply(p.reactions, u, req.field("reaction"))
    }

    get("stories/{s}/items/{i}/comments") { req ->
        val u = req.user
        val p = storyPost(s, req, u)
        val parent = req.qLong("parentId")
        val list = s.visibleComments(p.id).filter { it.parentId == parent }.sortedBy { it.id }
        page(list, req.qInt("offset") ?: 0, req.qInt("limit") ?: 100) { s.renderComment(it, u) }
    }

    post("stories/{s}/items/{i}/comments") { req ->
        val u = req.user
        val p = storyPost(s, req, u)
        if (!p.allowComment) throw ApiError.forbidden("Comments are disabled for this card")
        val text = req.field("comment")?.trim().orEmpty()
        if (text.isEmpty()) throw ApiError.validation(Triple("comment", "required", "Comment is empty"))
        val parentId = req.field("parentId")?.toLongOrNull()
        if (parentId != null) {
            val parent = s.comments[parentId]
            if (parent == null || parent.postId != p.id || parent.hidden) throw ApiError.notFound()
        }
        s.renderComment(s.addComment(p.id, u.id, text, parentId), u)
    }

    post("stories/{s}/items/{i}/comments/{cm}/reactions") { req ->
        val u = req.user
        val p = storyPost(s, req, u)
        val c = s.comments[req.id("cm")]?.takeIf { it.postId == p.id && !it.hidden } ?: throw ApiError.notFound()
        reactionReply(c.reactions, u, req.field("reaction"))
    }

    // A stand-in for translation: it does not translate. It answers any visible post in the asked
    // language by marking the post's own text fields with it ("[de] " before each).
    post("translate") { req ->
        val u = req.user
        val p = s.posts[req.field("id")?.toLongOrNull() ?: -1]?.takeIf { s.storyPostVisible(it, u) } ?: throw ApiError.notFound()
        val to = req.field("to").orEmpty()
        fun mark(text: Any?): String? = (text as? String)?.takeIf { it.isNotBlank() }?.let { "[$to] $it" }
        val fields = linkedMapOf<String, Any?>("type" to p.type, "headline" to mark(p.headline))
        for (k in listOf("title", "abstract", "quote", "text", "subHeadline")) fields[k] = mark(p.fields[k])
        (p.fields["gallery"] as? List<*>)?.let { pages -> fields["gallery"] = pages.map { mapOf("title" to mark((it as? Map<*, *>)?.get("title"))) } }
        obj("id" to p.id, "type" to "card", "to" to to, "from" to (p.fields["locale"] ?: s.organisation.locale), "version" to p.updated.time.toString(),
            "fields" to fields)
    }

    // A link draft: fetches the page at the url (outside the lock: it may be served here) and
    // answers its title, description, image and site from the page's meta tags.
    post("extension/parse") { req ->
        req.user
        val url = req.field("url")?.trim().orEmpty()
        if (url.isEmpty()) throw ApiError.validation(Triple("url", "required", "url is required"))
        Unlocked { linkDraft(url) }
    }

    get("channels/{c}/search", "v4") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val q = req.q("query")?.trim()?.lowercase().orEmpty()
        val found = if (q.isEmpty()) emptyList() else s.posts.values.filter { p ->
            val st = p.storyId?.let { s.stories[it] }
            st != null && st.channelId == c.id && st.published && p.published &&
                (listOf(p.headline) + p.fields.values.filterIsInstance<String>()).any { it?.lowercase()?.contains(q) == true }
        }.sortedByDescending { it.postedTime }
        page(found, req.qInt("offset") ?: 0, req.qInt("limit") ?: 20) { s.renderPost(it, u) }
    }

    // ---- publishing ----------------------------------------------------------------------------

    for (kind in listOf("image", "video", "audio")) {
        post("extension/$kind") { req ->
            req.user
            val part = req.files["file"] ?: req.files.values.firstOrNull()
                ?: throw ApiError.validation(Triple("file", "required", "No file uploaded"))
            val m = s.storeUpload(part, kind)
            obj("id" to m.id, "width" to m.width, "height" to m.height, "url" to s.mediaUrl(m.id), "thumb" to s.mediaUrl(m.id), "status" to "ok")
        }
    }

    post("extension/story/{s}/image") { req -> publishToStory(s, req, "image") }
    post("extension/story/{s}/video") { req -> publishToStory(s, req, "video") }
    post("extension/story/{s}") { req -> publishToStory(s, req, null) }

    onAbsolute("GET", "/media/{id}") { req ->
        val m = s.media[req.id("id")] ?: throw ApiError.notFound()
        Reply(200, m.bytes, m.contentType)
    }
}

private fun publishToStory(s: State, req: Request, type: String?): Any {
    val u = req.user
    val st = s.story(req.id("s"))
    val c = s.channel(st.channelId)
    if (!s.canEdit(s.roleIn(c, u), st)) throw ApiError.forbidden("You cannot publish to this story")
    val p = s.createPost(req, u, st.id, null, type)
    st.updated = Date()
    return s.renderPost(p, u)
}

/** The visible posts of a story, newest first. */
private fun storyPosts(s: State, st: Story, u: User): List<Post> =
    s.posts.values.filter { it.storyId == st.id && s.storyPostVisible(it, u) }
        .sortedWith(compareByDescending<Post> { it.postedTime }.thenByDescending { it.id })

/** The post {i} of story {s}, when visible to [u]. */
private fun storyPost(s: State, req: Request, u: User): Post {
    val st = s.visibleStory(req.id("s"), u)
    val p = s.posts[req.id("i")] ?: throw ApiError.notFound()
    if (p.storyId != st.id || !s.storyPostVisible(p, u)) throw ApiError.notFound()
    return p
}

/**
 * Sets the user's reaction: a new one is "added", another one "changed", the same one again or an
 * empty one "removed". Answers both the `success` and the `ok` spelling of the app's beans.
 */
internal fun reactionReply(map: MutableMap<Long, String>, u: User, reaction: String?): Any {
    val r = reaction?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
    if (r != null && r !in REACTIONS) throw ApiError.validation(Triple("reaction", "invalid", "Unknown reaction: $r"))
    val prev = map[u.id]
    val action = when {
        r == null || r == prev -> { map.remove(u.id); "removed" }
        prev == null -> { map[u.id] = r; "added" }
        else -> { map[u.id] = r; "changed" }
    }
    return obj(
        "success" to true, "ok" to true, "action" to action, "reactions" to renderReactions(map, u),
        "previousStatus" to prev, "userType" to "user",
    )
}

/** Keeps an uploaded file; images get their real size. */
internal fun State.storeUpload(part: Part, kind: String? = null): Media {
    val type = part.contentType?.takeIf { it.contains('/') && !it.endsWith("/*") }
        ?: guessType(part.filename, kind ?: part.contentType?.substringBefore('/') ?: "application")
    var w = 0
    var h = 0
    if (type.startsWith("image/")) runCatching { ImageIO.read(ByteArrayInputStream(part.bytes)) }.getOrNull()?.let { w = it.width; h = it.height }
    return addMedia(part.bytes, type, w, h, part.filename)
}

private fun guessType(name: String?, kind: String): String {
    val ext = name?.substringAfterLast('.', "")?.lowercase().orEmpty()
    return when (ext) {
        "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "gif" -> "image/gif"; "webp" -> "image/webp"
        "mp4" -> "video/mp4"; "mov" -> "video/quicktime"; "webm" -> "video/webm"
        "mp3" -> "audio/mpeg"; "m4a", "aac" -> "audio/aac"; "ogg" -> "audio/ogg"; "wav" -> "audio/wav"
        else -> when (kind) { "image" -> "image/jpeg"; "video" -> "video/mp4"; "audio" -> "audio/mpeg"; else -> "application/octet-stream" }
    }
}

/**
 * A post from a draft upload (form fields as PostUploadService / ShareService / PostAttachment send
 * them): into story [storyId] or, as an attachment, into chat [chatId]. A multipart "file" is
 * stored as the post's media. [forcedType] comes from the path (/image, /video).
 */
internal fun State.createPost(req: Request, author: User, storyId: Long?, chatId: Long?, forcedType: String?): Post {
    fun f(k: String) = req.field(k)?.takeIf { it.isNotEmpty() }
    val file = req.files["file"]
    val upload = file?.let { storeUpload(it, forcedType) }
    val type = forcedType ?: upload?.kind?.takeIf { it in setOf("image", "video", "audio") } ?: f("type") ?: "editorial"

    /** A field naming an earlier upload: it must exist. */
    fun mediaId(k: String): Long? = f(k)?.let { v ->
        val id = v.toLongOrNull() ?: throw ApiError.validation(Triple(k, "invalid", "Not an upload id"))
        if (!media.containsKey(id)) throw ApiError.validation(Triple(k, "unknown", "No such upload"))
        id
    }

    /** An image given as upload id, or (for link cards) as a url. */
    fun imageRef(k: String): Any? = f(k)?.let { v -> if (v.toLongOrNull() != null) mediaId(k) else v }

    fun required(k: String, v: Any?) = v ?: throw ApiError.validation(Triple(k, "required", "$k is required"))

    val p = Post(nextId("post"), storyId, chatId, type, author.id)
    p.headline = f("headline")
    p.published = f("published")?.let { it.equals("true", true) || it == "1" } ?: true
    p.fields["formattedText"] = f("formattedText")
    when (type) {
        "editorial" -> {
            p.fields["text"] = f("text") ?: ""
            p.fields["subHeadline"] = f("subHeadline")
            p.fields["sourceName"] = f("sourceName")
            if (f("text") == null && p.headline == null && f("formattedText") == null) required("text", null)
        }
        "article" -> {
            p.fields["url"] = required("url", f("url"))
            p.fields["title"] = f("title") ?: ""
            p.fields["abstract"] = f("abstract")
            p.fields["sourceName"] = f("sourceName") ?: ""
            p.fields["contentAuthor"] = f("contentAuthor")
            p.fields["image"] = mediaId("imageId") ?: imageRef("image")
        }
        "quote" -> {
            if (f("quote") == null && f("url") == null) required("quote", null)
            for (k in listOf("url", "quote", "quoteSource", "quotePerson", "quotePersonHandle")) p.fields[k] = f(k) ?: ""
            p.fields["quoteCreated"] = parseIso(f("quoteCreated")) ?: f("quoteCreated")
            p.fields["quotePersonImage"] = f("quotePersonImage")
            p.fields["image"] = mediaId("imageId") ?: imageRef("image")
        }
        "image" -> {
            val image = required("image", upload?.id ?: mediaId("image") ?: mediaId("imageId"))
            val caption = f("caption") ?: f("title")
            p.fields["title"] = caption
            p.fields["text"] = f("text")
            p.fields["image"] = image
            p.fields["gallery"] = listOf(mapOf("title" to (caption ?: ""), "description" to (f("text") ?: ""), "image" to image))
        }
        "video" -> {
            p.fields["video"] = required("videoId", upload?.id ?: mediaId("videoId"))
            p.fields["image"] = mediaId("imageId") ?: mediaId("image")
            p.fields["title"] = f("caption") ?: f("title")
            p.fields["text"] = f("text")
        }
        "audio" -> {
            p.fields["audio"] = required("audioId", upload?.id ?: mediaId("audioId"))
            p.fields["image"] = mediaId("imageId") ?: mediaId("image")
            p.fields["title"] = f("caption") ?: f("title")
            p.fields["text"] = f("text")
        }
        else -> throw ApiError.validation(Triple("type", "invalid", "Unknown card type: $type"))
    }
    posts[p.id] = p
    return p
}

/**
 * The article draft of the page at [url], in the form the app's ArticleDraft reads: og:title (else
 * <title>), og:description (else the description meta tag), og:image made absolute, og:site_name
 * (else the host).
 */
private fun linkDraft(url: String): Any {
    val page = runCatching { URL(url) }.getOrNull()?.takeIf { it.protocol == "http" || it.protocol == "https" }
        ?: throw ApiError.validation(Triple("url", "invalid", "Not a web address"))
    val html = runCatching {
        val con = page.openConnection() as HttpURLConnection
        con.connectTimeout = 10_000
        con.readTimeout = 10_000
        try {
            if (con.responseCode !in 200..299 || con.contentType?.contains("html", ignoreCase = true) != true) null
            else {
                val encoding = Regex("charset=([\\w-]+)", RegexOption.IGNORE_CASE).find(con.contentType)?.groupValues?.get(1) ?: "UTF-8"
                String(con.inputStream.use { it.readNBytes(1_000_000) }, charset(encoding))
            }
        } finally {
            con.disconnect()
        }
    }.getOrNull() ?: throw ApiError(400, "extension/parse-failed", "The page could not be read")

    val metas = Regex("<meta\\b[^>]*>", RegexOption.IGNORE_CASE).findAll(html).map { attributes(it.value) }.toList()
    fun meta(vararg keys: String): String? = keys.firstNotNullOfOrNull { key ->
        metas.firstOrNull { (it["property"] ?: it["name"]).equals(key, ignoreCase = true) }?.get("content")?.trim()?.takeIf { it.isNotEmpty() }
    }
    val title = meta("og:title", "twitter:title")
        ?: Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).find(html)
            ?.groupValues?.get(1)?.let { unescape(it).trim() }
    val image = meta("og:image", "twitter:image")?.let { runCatching { URL(page, it).toString() }.getOrNull() }
    return obj(
        "type" to "article", "url" to url, "title" to title.orEmpty(),
        "abstract" to meta("og:description", "description", "twitter:description").orEmpty(),
        "sourceName" to (meta("og:site_name") ?: page.host), "image" to image,
    )
}

/** The attributes of an HTML tag, names lower-cased, values unescaped. */
private fun attributes(tag: String): Map<String, String> =
    Regex("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))").findAll(tag).associate { m ->
        m.groupValues[1].lowercase() to unescape(m.groupValues.drop(3).firstOrNull { it.isNotEmpty() }.orEmpty())
    }

private fun unescape(text: String): String = text.replace(Regex("&(#x?[0-9a-fA-F]+|amp|lt|gt|quot|apos|nbsp);")) { m ->
    when (val e = m.groupValues[1]) {
        "amp" -> "&"; "lt" -> "<"; "gt" -> ">"; "quot" -> "\""; "apos" -> "'"; "nbsp" -> " "
        else -> (if (e.startsWith("#x", true)) e.substring(2).toIntOrNull(16) else e.substring(1).toIntOrNull())
            ?.let { String(Character.toChars(it)) } ?: m.value
    }
}
