/*
 * Turns HTTP error responses into typed SDK exceptions inside the OkHttp chain. intercept returns
 * responses outside 400..599 unchanged. It also lets the two-factor codes through. Every other 4xx
 * goes to handleClientError, which parses the body into ClientErrorDescription and matches the
 * code, or the code and message together, to an exception; proceedFieldValidationError builds the
 * per-field errors. 5xx becomes ServerApiException. A failed host lookup becomes
 * NoInternetException, and anything else leaves as an IOException.
 */
package io.brasarel.sdk.net

import com.google.gson.Gson
import com.google.gson.JsonElement
import io.kit.base.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.FacebookAuthError
import io.brasarel.sdk.errors.ItemNotFoundException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.errors.ServerApiException
import io.brasarel.sdk.errors.UploadedFileToLargeException
import io.brasarel.sdk.errors.UserApiException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException

internal object ErrorInterceptor : Interceptor {
    /**
     * One Gson instance in this singleton parses every error body.
     */
    private val gson = Gson()

    private fun handleClientError(statusCode: Int, response: Response): Nothing {
        // This consumes the body. intercept only peeked at it, so the content is still here. A
        // missing body makes !! throw, and intercept wraps that as an IOException.
        val stringBody = response.body!!.string()
        LOG.e("ErrorInterceptor", stringBody)
        val description = gson.fromJson(stringBody, ClientErrorDescription::class.java)
            .also { pretty(it).printToLog("ErrorInterceptor") }
        val errorCode = description.code
        // message may be a string or structured JSON. Only a primitive yields text; otherwise
        // errorText is null and no pair below can match.
        val errorText = description.message.takeIf { it.isJsonPrimitive }?.asString

        // These codes are matched alone, before the pair match. The conflict keeps the server text
        // and falls back to the code.
        when (errorCode) {
            "story-item/url-uniqueness-conflict" -> throw UserApiException(errorCode, errorText ?: errorCode)
            "auth/banned_from_organisation" -> throw CredentialsUnknownException()
        }

        // Pair equality needs the exact message text, so any change in wording or case falls
        // through to the generic IOException. Branches that do not throw, such as session expiry
        // or validation with no errors, also end there.
        when (errorCode to errorText) {
            "Unauthorized" to "token invalid" -> {
                // This only notifies the SDK; the request still fails with the IOException below.
                Brasarel.onSessionExpired()
            }
            "Not found" to "channel does not exist" -> {
                throw UserDontHaveAnyChannelsException()
            }
            "Not found" to "This item is not found" -> {
                throw ItemNotFoundException()
            }

            "FieldValidationError" to "Validation errors" -> {
                val errors = description.errors
                if (errors != null) proceedFieldValidationError(errors)
            }
            "FieldValidationError" to "Field validation error" -> {
                val errors = description.errors
                if (errors != null) proceedFieldValidationError(errors)
            }
            "FieldValidationError" to "Uploaded file to large" -> {
                throw UploadedFileToLargeException()
            }
            "FieldValidationError" to "field validation error" -> {
                val errors = description.errors
                if (errors != null) proceedFieldValidationError(errors)
            }
            "Unauthorized" to "Credentials unknown" -> {
                throw CredentialsUnknownException()
            }
            "user/register/facebook" to "An error occurred while fetching data from Facebook" -> throw FacebookAuthError(errorText!!)
        }

        // Fallback for every unmatched 4xx; it carries the raw body as its message.
        throw IOException("$stringBody")
    }

    /**
     * Throws for two shapes: an array of {key, code, message} objects, or an object keyed by field
     * whose values hold type and message. For example, {"email":{"type":"required","message":"m"}}
     * gives FieldError(email, required, m). Any other shape returns normally, and the caller then
     * throws the generic IOException.
     */
    private fun proceedFieldValidationError(element: JsonElement) {
        if (element.isJsonArray) {
            val errorsArray = element.asJsonArray
            throw FieldValidationException(
                errorsArray.map { it.asJsonObject }.map { json ->
                    FieldValidationException.FieldError(
                        key = json["key"].asString,
                        code = json["code"].asString,
                        message = json["message"].asString
                    )
                }
            )
        } else if (element.isJsonObject) {
            val errorsArray = element.asJsonObject
            throw FieldValidationException(
                errorsArray.entrySet().map { entry ->
                    FieldValidationException.FieldError(
                        key = entry.key,
                        code = entry.value.asJsonObject["type"].asString,
                        message = entry.value.asJsonObject["message"].asString
                    )
                }
            )
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            val statusCode = response.code
            // Any other 4xx response ends in an exception, since handleClientError returns
            // Nothing.
            if (statusCode in 400..499) {
                LOG.e("ErrorInterceptor", "failed at:" + response.request.url)
                // The two-factor codes reach the caller as an HttpException, which asError maps
                val code = gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), ClientErrorDescription::class.java)?.code
                if (code == "otp_required" || code == "2fa_config_unknown") return response
                handleClientError(statusCode, response)
            }
            if (statusCode in 500..599) {
                // The body text becomes the message, or an empty string if there is no body.
                throw ServerApiException(response.body?.string() ?: "")
            }
            return response
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so it must be caught before the IOException
            // clause to become NoInternetException.
            e.printStackTrace()
            throw NoInternetException()
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a Gson parse failure, is rewrapped as an IOException
            // that keeps only its class and message as text.
            throw IOException("caused by ${e.javaClass} with message:${e.message})")
        }
    }

    /**
     * Shape of a 4xx body: message may be any JSON and errors is optional. Gson fills fields
     * reflectively, so an absent code can still arrive as null despite the non-null type.
     */
    data class ClientErrorDescription(val code: String, val message: JsonElement, val errors: JsonElement?)
}
