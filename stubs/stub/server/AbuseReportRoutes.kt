// Stand-in for the abuse reports service (Configuration.abuseReports.host, e.g. <server>/api/v1),
// serving the one call the app's ReportAbuseApi makes: POST reports with a report whose "type"
// names what is reported (post, comment, chat, message, user) and whose "reason" says why. The
// reports received are kept in memory, in [State.abuseReports].
package stub.server

import com.google.gson.JsonObject
import java.util.WeakHashMap

private val abuseReportsByState = WeakHashMap<State, MutableList<JsonObject>>()

/** Every report received, oldest first, as the app sent it. */
val State.abuseReports: MutableList<JsonObject>
    get() = synchronized(abuseReportsByState) { abuseReportsByState.getOrPut(this) { mutableListOf() } }

private val REPORT_TYPES = setOf("post", "comment", "chat", "message", "user")

internal fun Router.abuseReportRoutes(s: State) {
    post("reports", "v1") { req ->
        val report = req.json
        val type = report.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val reason = report.get("reason")?.takeIf { it.isJsonPrimitive }?.asString
        val errors = mutableListOf<Triple<String, String, String>>()
        if (type !in REPORT_TYPES) errors += Triple("type", "invalid", "Type must be one of $REPORT_TYPES")
        if (reason.isNullOrBlank()) errors += Triple("reason", "required", "Reason is required")
        if (errors.isNotEmpty()) throw ApiError.validation(*errors.toTypedArray())
        s.abuseReports += report
        Unit
    }
}
