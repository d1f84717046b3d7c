// Stand-in for the backend's in-app messages, serving the calls the app's InAppMessageApi makes:
// GET in-app-messages answers the oldest message the signed-in user has not completed (JSON null
// when there is none), POST in-app-messages/{id} marks it completed for that user. Tests seed the
// messages through [State.inAppMessages].
package stub.server

import com.google.gson.JsonNull
import java.util.Date
import java.util.WeakHashMap

/** A button: [action] is one of action://cancel, action://open-url?url=, action://open-external?url=, action://share?url=. */
class InAppMessageButton(val text: String, val action: String, val bgColor: String = "#FF1E88E5", val textColor: String = "#FFFFFFFF")

class InAppMessage(
    val id: Long,
    var title: String,
    var intro: String,
    var primary: InAppMessageButton? = null,
    var secondary: InAppMessageButton? = null,
    var bgColor: String = "#FFFFFFFF",
    var textColor: String = "#FF212121",
    var layout: String = "default",
    var expire: Date? = null,
) {
    val created: Date = Date()
    var delivery: Date = created
    /** Users who completed (closed or acted on) the message. */
    val completedBy = LinkedHashSet<Long>()
}

private val inAppMessagesByState = WeakHashMap<State, MutableList<InAppMessage>>()

/** The in-app messages, oldest first. */
val State.inAppMessages: MutableList<InAppMessage>
    get() = synchronized(inAppMessagesByState) { inAppMessagesByState.getOrPut(this) { mutableListOf() } }

/** Adds a message with the next free id. */
fun State.addInAppMessage(
    title: String, intro: String, primary: InAppMessageButton? = null, secondary: InAppMessageButton? = null,
): InAppMessage = InAppMessage(nextId("in-app-message"), title, intro, primary, secondary).also { inAppMessages += it }

private fun renderButton(b: InAppMessageButton?) =
    b?.let { obj("text" to it.text, "action" to it.action, "bgColor" to it.bgColor, "textColor" to it.textColor) }

internal fun Router.inAppMessageRoutes(s: State) {
    get("in-app-messages") { req ->
        val u = req.user
        val now = Date()
        val m = s.inAppMessages.firstOrNull { m ->
            u.id !in m.completedBy && !m.delivery.after(now) && m.expire?.before(now) != true
        } ?: return@get JsonNull.INSTANCE
        obj(
            "id" to m.id, "created" to m.created, "delivery" to m.delivery, "expire" to m.expire,
            "layout" to m.layout, "bgColor" to m.bgColor, "textColor" to m.textColor,
            "title" to m.title, "intro" to m.intro,
            "primary" to renderButton(m.primary), "secondary" to renderButton(m.secondary),
        )
    }

    post("in-app-messages/{id}") { req ->
        val u = req.user
        val m = s.inAppMessages.firstOrNull { it.id == req.id("id") } ?: throw ApiError.notFound()
        m.completedBy += u.id
        Unit
    }
}
