// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// serves chats: the chat list with the PubNub keys, public chats, members, creating group and
// direct chats, join and leave, push settings, chat attachments (uploads) and forwarding cards.
// Messages themselves travel over PubNub, not through this server.
package stub.server

import com.google.gson.JsonObject
import java.util.Date

internal fun Router.chatRoutes(s: State) {

    // The user's chats in a channel plus the PubNub keys and the user's PubNub auth token.
    get("channels/{c}/chats", "v3", "v4") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val mine = s.chats.values.filter { it.channelId == c.id && it.members[u.id]?.access.let { a -> a != null && a != "banned" } }
        obj(
            "chats" to mine.sortedByDescending { it.updated }.map { s.renderChat(it, u) },
            "token" to s.chatTokens.getOrPut(u.id) { s.randomHex(16) },
            "publishKey" to s.publishKey, "subscribeKey" to s.subscribeKey,
        )
    }

    // Chats anyone in the channel may join.
    get("channels/{c}/chats/public", "v4") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val open = s.chats.values.filter { it.channelId == c.id && it.publicToJoin }.sortedBy { it.id }
        val offset = req.qInt("offset") ?: 0
        val limit = req.qInt("limit") ?: 20
        obj("count" to open.size, "chats" to open.drop(offset).take(limit).map { s.renderChat(it, u) })
    }

    get("channels/{c}/chats/{chat}", "v3", "v4") { req ->
        val u = req.user
        s.renderChat(readableChat(s, req, u), u)
    }

    // v3: a bare list (optionally only ?ids); v4: a page {users, usersTotal}.
    get("channels/{c}/chats/{chat}/users") { req ->
        val u = req.user
        arr(members(s, req, readableChat(s, req, u)).map { (user, m) -> s.renderMember(user, m.access) })
    }
    get("channels/{c}/chats/{chat}/users", "v4") { req ->
        val u = req.user
        val all = members(s, req, readableChat(s, req, u))
        val offset = req.qInt("offset") ?: 0
        val limit = req.qInt("limit") ?: 50
        obj("users" to all.drop(offset).take(limit).map { (user, m) -> s.renderMember(user, m.access) }, "usersTotal" to all.size)
    }

    // Body {type: p2p|group, level, accessType, name, users: [ids]}. A direct chat with someone
    // the user already has one with in this channel answers that chat.
    post("channels/{c}/chats") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val b = req.json
        val type = b.str("type") ?: "group"
        val accessType = b.str("accessType") ?: "private"
        val name = b.str("name")?.trim().orEmpty()
        val others = b.longs("users").filter { it != u.id }.distinct()
        if (type !in setOf("p2p", "group")) throw ApiError.validation(Triple("type", "invalid", "Unknown chat type"))
        if (accessType !in setOf("private", "publicRead", "publicWrite")) throw ApiError.validation(Triple("accessType", "invalid", "Unknown access type"))
        others.forEach { id ->
            val other = s.users[id]
            if (other == null || other.deleted || s.roleIn(c, other) == null) throw ApiError.validation(Triple("users", "unknown", "User $id is not in this channel"))
        }
        val chat = if (type == "p2p") {
            if (others.size != 1) throw ApiError.validation(Triple("users", "invalid", "A direct chat needs exactly one other user"))
            val other = others.single()
            s.chats.values.firstOrNull { it.channelId == c.id && it.type == "p2p" && it.members.keys == setOf(u.id, other) }
                ?: s.addChat(c.id, "", members = listOf(u.id, other), type = "p2p")
        } else {
            if (name.isEmpty()) throw ApiError.validation(Triple("name", "required", "A group chat needs a name"))
            s.addChat(c.id, name, members = others, admins = listOf(u.id), accessType = accessType)
        }
        chat.level = b.str("level") ?: chat.level
        s.renderChat(chat, u)
    }

    // Join: {self: true} or {} adds the caller (public chats only); {users: [ids]} lets an admin add others.
    // Those who joined are announced to the chat's members over PubNub (publishMembers, AttachRoutes.kt).
    post("channels/{c}/chats/{chat}/users") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val chat = chatIn(s, c, req.id("chat"))
        val b = req.json
        val users = b.longs("users")
        val added = mutableListOf<User>()
        if (b.bool("self") ?: users.isEmpty()) {
            val mine = chat.members[u.id]
            when {
                mine?.access == "banned" -> throw ApiError.chatDenied()
                mine != null -> Unit
                !chat.publicToJoin -> throw ApiError.chatDenied()
                else -> { chat.members[u.id] = ChatMember(if (chat.accessType == "publicWrite") "rw" else "r"); added += u }
            }
        }
        if (users.isNotEmpty()) {
            if (chat.members[u.id]?.access != "admin" || chat.type == "p2p") throw ApiError.chatDenied()
            users.forEach { id ->
                val other = s.users[id]
                if (other == null || s.roleIn(c, other) == null) throw ApiError.validation(Triple("users", "unknown", "User $id is not in this channel"))
                chat.members.getOrPut(id) { added += other; ChatMember("rw") }
            }
        }
        chat.updated = Date()
        s.publishMembers(chat, "join", u, added)
        Unit
    }

    // Leave: {self: true} or {} removes the caller; {users: [ids]} lets an admin remove others; announced likewise.
    post("channels/{c}/chats/{chat}/users/remove") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val chat = chatIn(s, c, req.id("chat"))
        val b = req.json
        val users = b.longs("users")
        val removed = mutableListOf<User>()
        if (b.bool("self") ?: users.isEmpty()) {
            if (chat.members[u.id]?.access == "banned") throw ApiError.chatDenied()
            chat.members.remove(u.id) ?: throw ApiError.notFound()
            removed += u
        }
        if (users.isNotEmpty()) {
            if (chat.members[u.id]?.access != "admin") throw ApiError.chatDenied()
            users.forEach { id -> chat.members.remove(id)?.let { removed += s.user(id) } }
        }
        chat.updated = Date()
        s.publishMembers(chat, "leave", u, removed)
        Unit
    }

    post("chats/{chat}/receive-pushes") { req ->
        val u = req.user
        val chat = s.chat(req.id("chat"))
        val m = chat.members[u.id] ?: throw ApiError.chatDenied()
        m.receivePushes = req.json.bool("enabled") ?: req.field("enabled")?.toBoolean() ?: m.receivePushes
        obj("chatId" to chat.id, "enabled" to m.receivePushes)
    }

    // Chat attachments by id: ?id=1&id=2, ?id=1,2 or ?ids=1,2 (all of the chat's when none given).
    get("chats/{chat}/items") { req ->
        val u = req.user
        val chat = readable(s, s.chat(req.id("chat")), u)
        val ids = req.qLongs("id") + req.qLongs("ids")
        val items = if (ids.isEmpty()) s.posts.values.filter { it.chatId == chat.id }
        else ids.mapNotNull { s.posts[it]?.takeIf { p -> p.chatId == chat.id } }
        arr(items.map { s.renderPost(it, u) })
    }

    get("chats/{chat}/items/{item}") { req ->
        val u = req.user
        val chat = readable(s, s.chat(req.id("chat")), u)
        val p = s.posts[req.id("item")]?.takeIf { it.chatId == chat.id } ?: throw ApiError.notFound()
        s.renderPost(p, u)
    }

    // Uploads into a chat: the same draft forms as story publishing, plus /image|/video|/audio with a file.
    // An upload is announced to the chat's members over PubNub (publishPost, AttachRoutes.kt).
    post("chats/{chat}/items") { req -> postToChat(s, req, null) }
    for (kind in listOf("image", "video", "audio")) post("chats/{chat}/items/$kind") { req -> postToChat(s, req, kind) }

    // Forward a card (a story card, or another chat's attachment) into a chat, with an optional formattedText.
    post("chats/{chat}/items/{item}") { req ->
        val u = req.user
        val chat = writable(s.chat(req.id("chat")), u)
        val src = s.posts[req.id("item")] ?: throw ApiError.notFound()
        val seen = if (src.chatId != null) s.chats[src.chatId!!]?.let { runCatching { readable(s, it, u) }.isSuccess } == true
        else s.storyPostVisible(src, u)
        if (!seen) throw ApiError.notFound()
        val copy = Post(s.nextId("post"), null, chat.id, src.type, src.authorId).apply {
            headline = src.headline
            fields.putAll(src.fields)
            fields["formattedText"] = req.field("formattedText")
            forwardedFrom = src.id
        }
        s.posts[copy.id] = copy
        chat.updated = Date()
        s.renderPost(copy, u)
    }
}

private fun postToChat(s: State, req: Request, kind: String?): Any {
    val u = req.user
    val chat = writable(s.chat(req.id("chat")), u)
    val p = s.createPost(req, u, null, chat.id, kind)
    chat.updated = Date()
    s.publishPost(chat, p, u)
    return s.renderPost(p, u)
}

private fun chatIn(s: State, c: Channel, id: Long): Chat = s.chats[id]?.takeIf { it.channelId == c.id } ?: throw ApiError.notFound()

/** Members may read a chat (unless banned); so may anyone in the channel when it is public. */
private fun readable(s: State, chat: Chat, u: User): Chat {
    val access = chat.members[u.id]?.access
    if (access == "banned") throw ApiError.chatDenied()
    if (access == null) {
        val c = s.channels[chat.channelId]
        if (!chat.publicToJoin || c == null || s.roleIn(c, u) == null) throw ApiError.chatDenied()
    }
    return chat
}

private fun writable(chat: Chat, u: User): Chat {
    if (chat.members[u.id]?.access !in setOf("rw", "admin")) throw ApiError.chatDenied()
    return chat
}

private fun readableChat(s: State, req: Request, u: User): Chat {
    val c = s.visibleChannel(req.id("c"), u)
    return readable(s, chatIn(s, c, req.id("chat")), u)
}

private fun members(s: State, req: Request, chat: Chat): List<Pair<User, ChatMember>> {
    val ids = req.qLongs("ids").toSet()
    return chat.members.entries.filter { ids.isEmpty() || it.key in ids }.mapNotNull { (id, m) -> s.users[id]?.let { it to m } }
}

private fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
private fun JsonObject.bool(k: String): Boolean? = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean
private fun JsonObject.longs(k: String): List<Long> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull() } ?: emptyList()
