// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// serves accounts and sessions (sign-up, sign-in with password / one-time password / magic link,
// two-factor setup, logout, FCM tokens), profiles, user search and the organisation settings.
// Google and Facebook sign-up are in SocialRoutes.kt.
package stub.server

import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.util.Base64
import javax.imageio.ImageIO

internal fun Router.accountRoutes(s: State) {

    // Two-factor setup for an account without it: a fresh secret, its otpauth link and a QR code.
    post("2fa") { req ->
        val u = s.userByEmail(req.field("email") ?: "") ?: throw ApiError.credentials()
        if (u.totpSecret != null) throw ApiError(400, "2fa/already-configured", "Two-factor authentication is already set up")
        val secret = u.pendingSecret ?: s.newSecret().also { u.pendingSecret = it }
        val issuer = s.organisation.name
        val link = "otpauth://totp/" + enc("$issuer:${u.email}") + "?secret=$secret&issuer=" + enc(issuer)
        obj("dataURL" to "data:image/png;base64," + Base64.getEncoder().encodeToString(qrPng(link)), "otpURL" to link, "secret" to secret)
    }

    // A wrong one-time password is refused as a wrong password is (the app knows no other refusal).
    post("login") { req ->
        val u = s.userByEmail(req.field("email") ?: "")
        val pwd = req.field("pwd")
        if (u == null || u.deleted || u.password == null || u.password != pwd) throw ApiError.credentials()
        val otp = req.field("otp")?.trim().orEmpty()
        val secret = u.totpSecret
        if (secret != null) {
            if (otp.isEmpty()) throw ApiError(401, "otp_required", "One-time password required")
            if (!s.totpMatches(secret, otp)) throw ApiError.credentials()
        } else if (!s.organisation.twoFactorForce.equals("None", ignoreCase = true)) {
            val pending = u.pendingSecret
            when {
                pending != null && s.totpMatches(pending, otp) -> { u.totpSecret = pending; u.pendingSecret = null }
                otp.isEmpty() || pending == null -> throw ApiError(401, "2fa_config_unknown", "Two-factor authentication is not set up")
                else -> throw ApiError.credentials()
            }
        }
        req.field("fcmToken")?.takeIf { it.isNotBlank() }?.let { u.fcmTokens += it }
        s.renderUser(u, s.signIn(u.id))
    }

    post("login/magic-link") { req ->
        val userId = s.magicLinks.remove(req.field("token") ?: "") ?: throw ApiError(401, "Unauthorized", "Credentials unknown")
        val u = s.user(userId)
        s.renderUser(u, s.signIn(u.id))
    }

    // Sign-up takes a name and an e-mail only; the account then signs in through the magic link
    // "mailed" to it (State.outbox / State.magicLinkFor).
    post("register/email") { req ->
        val name = req.field("name")?.trim().orEmpty()
        val email = req.field("email")?.trim().orEmpty()
        val errors = mutableListOf<Triple<String, String, String>>()
        if (name.isEmpty()) errors += Triple("name", "required", "Name is required")
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) errors += Triple("email", "invalid", "E-mail is not valid")
        else if (s.userByEmail(email) != null) errors += Triple("email", "unique", "E-mail is already registered")
        if (errors.isNotEmpty()) throw ApiError.validation(*errors.toTypedArray())
        val u = s.addUser(email, null, name)
        val token = s.randomHex(16)
        s.magicLinks[token] = u.id
        s.outbox += Mail(email, "Sign in to ${s.organisation.name}", token)
        Unit
    }

    post("fcm_token") { req ->
        val u = req.user
        req.field("fcmToken")?.takeIf { it.isNotBlank() }?.let { u.fcmTokens += it }
        Unit
    }

    // Closes the session the token names; one already closed (expired, deactivated) has nothing left to close.
    post("logout") { req ->
        val u = s.sessions.remove(req.headers.getFirst("x-brasarel-token"))?.let { s.users[it] }
        req.field("fcmToken")?.let { u?.fcmTokens?.remove(it) }
        Unit
    }

    get("me") { req -> s.renderUser(req.user) }

    post("me/deactivate") { req ->
        val u = req.user
        u.deleted = true
        s.sessions.entries.removeIf { it.value == u.id }
        obj("ok" to true)
    }

    get("user/{id}") { req -> req.user; s.renderUser(s.user(req.id("id"))) }

    put("user/profile") { req ->
        val u = req.user
        val b = req.json
        fun str(o: JsonObject, k: String): String? = o.get(k)?.takeIf { it.isJsonPrimitive }?.asString
        if (b.has("screenName")) u.name = str(b, "screenName")?.takeIf { it.isNotBlank() }
            ?: throw ApiError.validation(Triple("screenName", "required", "Name is required"))
        if (b.has("bio")) u.bio = str(b, "bio")
        if (b.has("phone")) u.phone = str(b, "phone")
        if (b.has("department")) u.department = str(b, "department")
        if (b.has("position")) u.position = str(b, "position")
        if (b.has("imageId")) {
            val id = b.get("imageId").takeIf { it.isJsonPrimitive }?.asLong
            if (id != null && !s.media.containsKey(id)) throw ApiError.validation(Triple("imageId", "unknown", "No such upload"))
            u.avatarId = id
        }
        b.get("location")?.takeIf { it.isJsonObject }?.asJsonObject?.let { u.location = str(it, "text") }
        b.get("links")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (k, v) ->
            u.links[k] = v.takeIf { it.isJsonPrimitive }?.asString
        }
        s.renderUser(u)
    }

    get("organisation") {
        val o = s.organisation
        obj(
            "id" to o.id, "name" to o.name, "subdomain" to o.subdomain, "locale" to o.locale,
            "twoFactorForce" to o.twoFactorForce, "sessionExpirationTime" to o.sessionExpirationTime,
            "appLockEnabled" to o.appLockEnabled, "created" to o.created, "isSystem" to o.isSystem,
            "hasPinnedMixes" to o.hasPinnedMixes, "pinnedStoryId" to o.pinnedStoryId,
        )
    }

    get("organisation/users") { req ->
        req.user
        val q = req.q("search")?.trim()?.lowercase().orEmpty()
        val found = s.users.values.filter { !it.deleted && (q.isEmpty() || it.name.lowercase().contains(q) || it.email.lowercase().contains(q)) }
        page(found, req.qInt("offset") ?: 0, req.qInt("limit") ?: 20) { s.renderUser(it) }
    }
}

private fun enc(v: String) = URLEncoder.encode(v, "UTF-8").replace("+", "%20")

/** A QR code of [text] as PNG bytes. */
private fun qrPng(text: String): ByteArray {
    val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
    val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}
