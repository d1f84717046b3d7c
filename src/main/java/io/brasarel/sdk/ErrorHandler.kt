/*
 * Builds a coroutine exception handler that converts network, HTTP and JSON-mapping failures into
 * SDK error types, triggers session-expiry handling, and passes the result to a callback. For an
 * HttpException, the error body is parsed as JSON and matched on its code and message fields.
 */
package io.brasarel.sdk

import android.content.Context
import com.fasterxml.jackson.databind.JsonMappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.kit.base.LOG
import io.brasarel.sdk.errors.ApiException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.other.optString
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

fun ErrorHandler(receiver: (Throwable) -> Unit): CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        var error: Throwable? = null
        // An ApiException passes through unchanged; other non-HTTP exceptions are mapped only for
        // host-lookup or JSON-mapping failures.
        if (exception is HttpException) {
            error = exception.asError()
        } else if (exception !is ApiException) {
            if (exception is UnknownHostException) {
                error = NoInternetException()
            } else if (exception is JsonMappingException) {
                LOG.e("ErrorHandler", "\n", exception)
                error = ServerError()
            }
        }
        if (error == null) {
            LOG.e("ErrorHandler", exception::class.java.simpleName, exception)
        }
        // Both the mapped error and the raw exception are checked, so a directly thrown
        // AuthSessionExpired also triggers onSessionExpired.
        if (error is AuthSessionExpired || exception is AuthSessionExpired) {
            Brasarel.onSessionExpired()
        }
        // When nothing was mapped, the original exception is delivered.
        receiver(error ?: exception)
    }
}

fun HttpException.asError(): CoreError? {
    // Any status from 500 up, such as 503, becomes a server error without the body being read.
    if (code() >= 500) {
        return CoreError(message(), R.string.error_server_error, this)
    }
    val responseBody = response()?.errorBody()?.string()
    // A missing or unparseable body gives null json, so no branch matches and null is returned.
    val json = runCatching { Gson().fromJson(responseBody, JsonObject::class.java) }.getOrNull()
    val code = json?.optString("code")
    val message = json?.optString("message")
    return if (code == "Forbidden" && message == "Chat access denied") {
        CoreError(message, R.string.brasarel_error_chat_access_denied, this)
    } else if (code == "auth/user-token-expired") {
        AuthSessionExpired()
    } else if (code == "Unauthorized" && message == "token invalid") {

        AuthSessionExpired()
    } else if (code == "otp_required") {

        AuthPassodeRequired()
    } else if (code == "2fa_config_unknown") {

        Auth2FASetupRequired()
    } else {
        LOG.e("ErrorHandler", "Code:$code ;Message:$message")
        null
    }
}

@Deprecated("")
fun CoreError.localize(c: Context) = c.getString(description)
