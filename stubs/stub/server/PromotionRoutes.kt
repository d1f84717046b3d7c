// Stand-in for the backend's chat promotions, serving the call the app's PromotionsAPI makes:
// GET /api/v4/channels/{channel_id}/chats/promotions answers the promoted chats of a channel the
// signed-in user sees, as {chats, chatsCount}. Tests choose the promoted chats through
// [State.promotedChats].
package stub.server

import java.util.WeakHashMap

private val promotedChatsByState = WeakHashMap<State, MutableList<Long>>()

/** Ids of the promoted chats, in the order the strip shows them. */
val State.promotedChats: MutableList<Long>
    get() = synchronized(promotedChatsByState) { promotedChatsByState.getOrPut(this) { mutableListOf() } }

internal fun Router.promotionRoutes(s: State) {
    // Registered before the chat routes, whose channels/{c}/chats/{chat} would take "promotions"
    // for a chat id.
    get("channels/{c}/chats/promotions", "v4") { req ->
        val u = req.user
        val c = s.visibleChannel(req.id("c"), u)
        val chats = s.promotedChats.mapNotNull { s.chats[it] }.filter { it.channelId == c.id }
        obj("chats" to chats.map { s.renderChat(it, u) }, "chatsCount" to chats.size)
    }
}
