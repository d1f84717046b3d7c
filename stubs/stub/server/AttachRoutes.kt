// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// holds what the server announces in a chat: like the backend, it tells the chat's members over
// PubNub (the in-process stand-in, with the keys the chat list hands out) that a post arrived, or
// that members joined or left.
package stub.server

import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub

/** Publishes the "post" message of [p], uploaded by [author] into [chat], on the chat's channel. */
internal fun State.publishPost(chat: Chat, p: Post, author: User) = announce(chat, obj(
    "type" to "post", "chatId" to chat.id, "chatName" to chat.name, "chatType" to chat.type,
    "author" to author.id, "authorName" to author.name, "text" to (p.fields["formattedText"] ?: ""),
    "timestamp" to p.created.time, "data" to obj("id" to p.id, "title" to (p.fields["title"] ?: p.headline ?: "")),
))

/** Publishes that [users] joined ("join") or left ("leave") [chat], done by [author], on the chat's channel. */
internal fun State.publishMembers(chat: Chat, subtype: String, author: User, users: List<User>) {
    if (users.isEmpty()) return
    announce(chat, obj(
        "type" to "info", "serviceType" to "chat", "subtype" to subtype, "chatId" to chat.id, "chatName" to chat.name,
        "actionAuthor" to author.id, "actionAuthorName" to author.name,
        "data" to obj("users" to users.map { it.id }, "userNames" to users.map { it.name }),
    ))
}

private fun State.announce(chat: Chat, message: JsonObject) {
    val pubnub = PubNub(PNConfiguration("server").apply { publishKey = this@announce.publishKey; subscribeKey = this@announce.subscribeKey })
    pubnub.publish("chat.${chat.id}", message).sync()
    pubnub.destroy()
}
