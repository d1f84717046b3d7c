// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// holds what the server does after a chat upload: like the backend, it tells the chat's members over
// PubNub (the in-process stand-in, with the keys the chat list hands out) that a post arrived.
package stub.server

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub

/** Publishes the "post" message of [p], uploaded by [author] into [chat], on the chat's channel. */
internal fun State.publishPost(chat: Chat, p: Post, author: User) {
    val pubnub = PubNub(PNConfiguration("server").apply { publishKey = this@publishPost.publishKey; subscribeKey = this@publishPost.subscribeKey })
    val message = obj(
        "type" to "post", "chatId" to chat.id, "chatName" to chat.name, "chatType" to chat.type,
        "author" to author.id, "authorName" to author.name, "text" to (p.fields["formattedText"] ?: ""),
        "timestamp" to p.created.time, "data" to obj("id" to p.id, "title" to (p.fields["title"] ?: p.headline ?: "")),
    )
    pubnub.publish("chat.${chat.id}", message).sync()
    pubnub.destroy()
}
