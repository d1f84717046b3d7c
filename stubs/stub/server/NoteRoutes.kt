// Stand-in for the backend's in-app notifications ("notes"), serving the call the app's ContentService
// makes: GET channels/{c}/notifications?offset= answers a page of the channel's notes, newest first.
// Tests seed the notes with [State.addNote].
package stub.server

import java.util.Date
import java.util.WeakHashMap

/** A note of a channel: an item note carries [storyId] and [itemId], a link note a [url]. */
class Note(val id: Long, val channelId: Long, var title: String, var message: String,
           val storyId: Long? = null, val itemId: Long? = null, val url: String? = null, val ownerId: Long = 0) {
    val created: Date = Date()
}

private val notesByState = WeakHashMap<State, MutableList<Note>>()

/** Every note, oldest first. */
val State.notes: MutableList<Note>
    get() = synchronized(notesByState) { notesByState.getOrPut(this) { mutableListOf() } }

fun State.addNote(channelId: Long, title: String, message: String, storyId: Long? = null, itemId: Long? = null, url: String? = null): Note =
    Note(nextId("note"), channelId, title, message, storyId, itemId, url).also { notes += it }

internal fun Router.noteRoutes(s: State) {
    get("channels/{c}/notifications", "v3", "v4") { req ->
        val c = s.visibleChannel(req.id("c"), req.user)
        val found = s.notes.filter { it.channelId == c.id }.reversed()
        page(found, req.qInt("offset") ?: 0, req.qInt("limit") ?: 20) { n ->
            obj(
                "id" to n.id, "channelId" to n.channelId, "title" to n.title, "message" to n.message,
                "created" to n.created, "deliveringTime" to n.created, "expirationTime" to Date(n.created.time + 30L * 86_400_000),
                "isSent" to 1, "deleted" to 0, "ownerId" to n.ownerId,
                "storyId" to n.storyId, "itemId" to n.itemId, "url" to n.url,
            )
        }
    }
}
