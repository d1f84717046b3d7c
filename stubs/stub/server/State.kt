// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// holds the in-memory model (organisation, users, sessions, channels, stories, posts, comments,
// chats, media) and the seed API tests use to fill it.
package stub.server

import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Organisation {
    var id: Long = 1
    var name: String = "Stub Organisation"
    var subdomain: String = "stub"
    var locale: String = "en"
    /** "None" (the app's default) or anything else to require two-factor sign-in for every user. */
    var twoFactorForce: String = "None"
    var sessionExpirationTime: String = "forever"
    var appLockEnabled: Boolean = false
    var isSystem: Boolean = false
    var hasPinnedMixes: Boolean = false
    var pinnedStoryId: Long? = null
    val created: Date = Date()
}

class User(val id: Long, var email: String, var password: String?, var name: String) {
    var bio: String? = null
    var phone: String? = null
    var department: String? = null
    var position: String? = null
    var location: String? = null
    val links = LinkedHashMap<String, String?>()
    var avatarId: Long? = null
    var majorUserRole: String = "user"
    var personality: String = "default"
    var appLocked: Boolean = false
    /** Active TOTP secret (base32); when set, sign-in needs a one-time password. */
    var totpSecret: String? = null
    /** Secret handed out by POST 2fa, activated by the first sign-in that proves it. */
    var pendingSecret: String? = null
    var deleted: Boolean = false
    val fcmTokens = LinkedHashSet<String>()
    val created: Date = Date()
}

/** Channel roles as the app names them: admin, editor, editor-limited, staff-access, reader. */
class Channel(val id: Long, var name: String, var subdomain: String, var ownerId: Long?, var everyone: String?) {
    /** Per-user role; users not listed get [everyone] (null: they do not see the channel). */
    val roles = LinkedHashMap<Long, String>()
    var pinnedStoryId: Long? = null
    var imageId: Long? = null
    val created: Date = Date()
}

class Story(val id: Long, val channelId: Long, var title: String) {
    var subtitle: String = ""
    var published: Boolean = true
    var includeInNewsFeed: Boolean = true
    var includeInMixTab: Boolean = true
    var readOnly: Boolean = false
    var allowAccessToEditorLimited: Boolean = false
    var position: Int = 0
    var authorId: Long? = null
    var imageId: Long? = null
    val created: Date = Date()
    var updated: Date = Date()
}

/**
 * A card. Story posts have [storyId]; chat attachments (uploads and forwards into a chat) have
 * [chatId]. [fields] holds the type's own keys as the app reads them (text, subHeadline, title,
 * url, abstract, sourceName, quote..., and media: image/video/audio/pdf = media id or external url,
 * gallery = list of maps with title, description, image).
 */
class Post(val id: Long, var storyId: Long?, var chatId: Long?, var type: String, var authorId: Long?) {
    var headline: String? = null
    val fields = LinkedHashMap<String, Any?>()
    var published: Boolean = true
    var allowComment: Boolean = true
    var allowCardReactions: Boolean = true
    var position: Int = 0
    var created: Date = Date()
    var updated: Date = created
    var postedTime: Date = created
    /** userId -> reaction (like, love, haha, wow, sad, angry). */
    val reactions = LinkedHashMap<Long, String>()
    var forwardedFrom: Long? = null
}

class Comment(val id: Long, val postId: Long, val parentId: Long?, val authorId: Long, var content: String) {
    var hidden: Boolean = false
    val created: Date = Date()
    var updated: Date = created
    val reactions = LinkedHashMap<Long, String>()
}

/** access: admin, rw, r, banned. */
class ChatMember(var access: String, var receivePushes: Boolean = true)

class Chat(val id: Long, val channelId: Long, var name: String, var type: String, var accessType: String) {
    var level: String = "channel"
    var payload: String = ""
    var storyId: Long? = null
    var itemId: Long? = null
    var imageId: Long? = null
    val members = LinkedHashMap<Long, ChatMember>()
    val created: Date = Date()
    var updated: Date = created
    val publicToJoin: Boolean get() = type == "group" && accessType != "private"
}

class Media(val id: Long, val contentType: String, val bytes: ByteArray, val width: Int, val height: Int, val filename: String?) {
    val kind: String get() = contentType.substringBefore('/')
}

/** What the server "sent by e-mail" (magic links after sign-up). */
class Mail(val to: String, val subject: String, val token: String)

class State {
    val organisation = Organisation()
    var publishKey: String = "pub-c-stub-local"
    var subscribeKey: String = "sub-c-stub-local"
    /** Set by StubServer.start; media urls are built from it. */
    var baseUrl: String = "http://127.0.0.1"

    val users = LinkedHashMap<Long, User>()
    val sessions = LinkedHashMap<String, Long>()
    /** PubNub auth key handed out with the chat list, one per user. */
    val chatTokens = LinkedHashMap<Long, String>()
    val channels = LinkedHashMap<Long, Channel>()
    val stories = LinkedHashMap<Long, Story>()
    val posts = LinkedHashMap<Long, Post>()
    val comments = LinkedHashMap<Long, Comment>()
    val chats = LinkedHashMap<Long, Chat>()
    val media = LinkedHashMap<Long, Media>()
    val magicLinks = LinkedHashMap<String, Long>()
    val outbox = mutableListOf<Mail>()
    val requestLog = mutableListOf<String>()

    private val counters = HashMap<String, AtomicLong>()
    internal fun nextId(kind: String): Long = counters.getOrPut(kind) { AtomicLong(0) }.incrementAndGet()

    // ---- seed API ------------------------------------------------------------------------------

    @Synchronized
    fun addUser(email: String, password: String?, name: String): User {
        require(userByEmail(email) == null) { "user $email exists" }
        return User(nextId("user"), email, password, name).also { users[it.id] = it }
    }

    /** The account the login screen's demo button signs in with. */
    @Synchronized
    fun addDemoUser(): User = userByEmail(DEMO_EMAIL) ?: addUser(DEMO_EMAIL, DEMO_PASSWORD, "Demo")

    /**
     * A channel. [everyone] is the role of users without an explicit one (null = only users given a
     * role see it). [owner] becomes admin.
     */
    @Synchronized
    fun addChannel(name: String, subdomain: String = slug(name), owner: Long? = null, everyone: String? = "reader"): Channel {
        val c = Channel(nextId("channel"), name, subdomain, owner, everyone)
        if (owner != null) c.roles[owner] = "admin"
        channels[c.id] = c
        return c
    }

    @Synchronized
    fun setRole(channelId: Long, userId: Long, role: String) {
        channel(channelId).roles[userId] = role
    }

    @Synchronized
    fun addStory(
        channelId: Long, title: String, subtitle: String = "", published: Boolean = true,
        inNewsFeed: Boolean = true, inMixTab: Boolean = true, readOnly: Boolean = false,
        editorLimitedAccess: Boolean = false, pinned: Boolean = false, author: Long? = null,
    ): Story {
        val ch = channel(channelId)
        val s = Story(nextId("story"), channelId, title).apply {
            this.subtitle = subtitle; this.published = published; includeInNewsFeed = inNewsFeed
            includeInMixTab = inMixTab; this.readOnly = readOnly; allowAccessToEditorLimited = editorLimitedAccess
            authorId = author ?: ch.ownerId; position = stories.values.count { it.channelId == channelId }
        }
        stories[s.id] = s
        if (pinned) ch.pinnedStoryId = s.id
        return s
    }

    /**
     * A post in a story. [type] is the app's card type: editorial, article, quote, image, video,
     * audio (also pdf, thread). [fields] adds the type's keys, e.g. `mapOf("url" to ..., "image" to mediaId)`.
     */
    @Synchronized
    fun addPost(
        storyId: Long, type: String = "editorial", headline: String? = null, title: String? = null,
        text: String? = null, author: Long? = null, published: Boolean = true, allowComment: Boolean = true,
        postedAt: Date = Date(), fields: Map<String, Any?> = emptyMap(),
    ): Post {
        val st = story(storyId)
        val p = Post(nextId("post"), storyId, null, type, author ?: st.authorId).apply {
            this.headline = headline; this.published = published; this.allowComment = allowComment
            created = postedAt; updated = postedAt; postedTime = postedAt
            if (title != null) this.fields["title"] = title
            if (text != null) this.fields["text"] = text
            this.fields.putAll(fields)
        }
        posts[p.id] = p
        st.updated = Date()
        return p
    }

    @Synchronized
    fun addComment(postId: Long, author: Long, text: String, parentId: Long? = null): Comment {
        post(postId)
        return Comment(nextId("comment"), postId, parentId, author, text).also { comments[it.id] = it }
    }

    /** Sets (or with null clears) [userId]'s reaction on a post. */
    @Synchronized
    fun react(postId: Long, userId: Long, reaction: String?) {
        val p = post(postId)
        if (reaction == null) p.reactions.remove(userId) else p.reactions[userId] = reaction
    }

    /**
     * A chat in a channel. [accessType]: private, publicRead, publicWrite; [type]: group or p2p.
     * [members] join with "rw", [admins] with "admin".
     */
    @Synchronized
    fun addChat(
        channelId: Long, name: String, members: List<Long> = emptyList(), admins: List<Long> = emptyList(),
        accessType: String = "private", type: String = "group",
    ): Chat {
        channel(channelId)
        val c = Chat(nextId("chat"), channelId, name, type, accessType)
        members.forEach { c.members[it] = ChatMember("rw") }
        admins.forEach { c.members[it] = ChatMember("admin") }
        chats[c.id] = c
        return c
    }

    @Synchronized
    fun addMedia(bytes: ByteArray, contentType: String, width: Int = 0, height: Int = 0, filename: String? = null): Media =
        Media(nextId("media"), contentType, bytes, width, height, filename).also { media[it.id] = it }

    /** A session token for [userId], as a sign-in would return. */
    @Synchronized
    fun signIn(userId: Long): String {
        user(userId)
        val token = randomHex(24)
        sessions[token] = userId
        return token
    }

    /** Turns on two-factor sign-in for a user and returns the base32 secret (see [totp]). */
    @Synchronized
    fun enableTwoFactor(userId: Long): String = newSecret().also { user(userId).totpSecret = it }

    /** The newest magic-link token mailed to [email] after sign-up. */
    @Synchronized
    fun magicLinkFor(email: String): String? = outbox.lastOrNull { it.to.equals(email, true) }?.token

    // ---- lookups -------------------------------------------------------------------------------

    fun userByEmail(email: String): User? = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }
    fun userForToken(token: String?): User? = token?.let { sessions[it] }?.let { users[it] }?.takeIf { !it.deleted }
    fun user(id: Long): User = users[id] ?: throw ApiError.notFound()
    fun channel(id: Long): Channel = channels[id] ?: throw ApiError.noChannel()
    fun story(id: Long): Story = stories[id] ?: throw ApiError.notFound()
    fun post(id: Long): Post = posts[id] ?: throw ApiError.notFound()
    fun chat(id: Long): Chat = chats[id] ?: throw ApiError.notFound()

    /** The user's role in a channel, or null when the channel is not theirs. */
    fun roleIn(c: Channel, u: User): String? = c.roles[u.id] ?: c.everyone

    fun canEdit(role: String?, story: Story?): Boolean = when (role) {
        "admin", "owner", "editor", "staff-access" -> true
        "editor-limited" -> story?.allowAccessToEditorLimited == true
        else -> false
    }

    /** The channel, when [u] may see it. */
    fun visibleChannel(id: Long, u: User): Channel {
        val c = channel(id)
        roleIn(c, u) ?: throw ApiError.noChannel()
        return c
    }

    /** The story, when [u] may see it (unpublished stories only for editors). */
    fun visibleStory(id: Long, u: User): Story {
        val s = story(id)
        val role = channels[s.channelId]?.let { roleIn(it, u) } ?: throw ApiError.notFound()
        if (!s.published && !canEdit(role, s)) throw ApiError.notFound()
        return s
    }

    fun storyPostVisible(p: Post, u: User): Boolean {
        val s = p.storyId?.let { stories[it] } ?: return false
        val c = channels[s.channelId] ?: return false
        val role = roleIn(c, u) ?: return false
        return (s.published && p.published) || canEdit(role, s)
    }

    fun channelOf(p: Post): Long? = p.storyId?.let { stories[it]?.channelId } ?: p.chatId?.let { chats[it]?.channelId }

    // ---- auth helpers --------------------------------------------------------------------------

    internal fun newSecret(): String = base32(ByteArray(20).also { random.nextBytes(it) })

    /** The RFC 6238 code (30 s step, 6 digits, HMAC-SHA1) of [secret] at [timeMillis]. */
    fun totp(secret: String, timeMillis: Long = System.currentTimeMillis()): String {
        val key = unbase32(secret)
        val counter = timeMillis / 1000 / 30
        val msg = ByteArray(8) { i -> (counter ushr (8 * (7 - i))).toByte() }
        val h = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }.doFinal(msg)
        val o = h[h.size - 1].toInt() and 0xf
        val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
            ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return (bin % 1_000_000).toString().padStart(6, '0')
    }

    internal fun totpMatches(secret: String, otp: String?): Boolean {
        val code = otp?.trim()?.takeIf { it.isNotEmpty() } ?: return false
        val now = System.currentTimeMillis()
        return (-1..1).any { totp(secret, now + it * 30_000L) == code }
    }

    internal fun randomHex(bytes: Int): String =
        ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        const val DEMO_EMAIL = "demo@demo.example"
        const val DEMO_PASSWORD = "DEMO_PASSWORD"
        private val random = SecureRandom()
        private const val B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

        fun slug(name: String) = name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "channel" }

        /**
         * Unlike standard base32, this writes no '=' padding, so a partial last group ends the
         * string. The 20-byte secrets come out at exactly 32 characters either way.
         */
        fun base32(data: ByteArray): String {
            val sb = StringBuilder()
            var buffer = 0
            var bits = 0
            for (b in data) {
                buffer = (buffer shl 8) or (b.toInt() and 0xff); bits += 8
                while (bits >= 5) { sb.append(B32[(buffer shr (bits - 5)) and 31]); bits -= 5 }
            }
            if (bits > 0) sb.append(B32[(buffer shl (5 - bits)) and 31])
            return sb.toString()
        }

        /**
         * Unlike a strict base32 decoder, this skips characters outside the alphabet (the '='
         * padding, spaces, and the digits 0, 1, 8 and 9) instead of rejecting the input.
         */
        fun unbase32(s: String): ByteArray {
            val out = java.io.ByteArrayOutputStream()
            var buffer = 0
            var bits = 0
            for (ch in s.uppercase()) {
                val v = B32.indexOf(ch); if (v < 0) continue
                buffer = (buffer shl 5) or v; bits += 5
                if (bits >= 8) { out.write((buffer shr (bits - 8)) and 0xff); bits -= 8 }
            }
            return out.toByteArray()
        }
    }
}
