/*
 * Maps API beans to domain InAppMessage models. Color strings go through Color.parseColor, which
 * throws on input it cannot parse. Action strings become typed actions, and an unknown prefix or a
 * missing url parameter yields a null action rather than a failure.
 */
package io.brasarel.iam.data.mapper

import android.graphics.Color
import io.brasarel.iam.data.api.InAppMessageBean
import io.brasarel.iam.domain.model.InAppMessage
import java.net.URLDecoder

// Parses the query part of an action URL into URL-decoded key/value pairs
private fun String.query(): Map<String, String> {
    // With no "?", indexOf gives -1, so the whole string is parsed as the query.
    val queryStr = substring(
        indexOf("?") + 1
    )
    return queryStr
        .split("&")
        .map { it.split("=") }
        .filter { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
        .map { it[0] to URLDecoder.decode(it[1], "utf-8") }
        .toMap()
}

fun InAppMessageBean.toModel(): InAppMessage =
    InAppMessage(
        id,
        Color.parseColor(backgroundColor),
        image?.toModel(),
        title,
        Color.parseColor(textColor),
        message,
        Color.parseColor(textColor),
        primaryAction?.toModel(),
        secondaryAction?.toModel()
    )

private fun InAppMessageBean.Image.toModel() =
    InAppMessage.Image(width, height, url)

/**
 * Returns null, so the message simply has no such button, when the prefix is unrecognised or the
 * required url parameter is absent.
 */
private fun InAppMessageBean.Action.toModel(): InAppMessage.UserAction? {
    val userAction = when {
        action.startsWith("action://cancel") ->
            InAppMessage.Action.Cancel()

        action.startsWith("action://open-url") ->
            InAppMessage.Action.OpenUrl(this.action.query()["url"] ?: return null)

        action.startsWith("action://open-external") ->
            InAppMessage.Action.OpenUrlExternal(this.action.query()["url"] ?: return null)

        action.startsWith("action://share") ->
            InAppMessage.Action.Share(this.action.query()["url"] ?: return null)

        else -> return null
    }
    return InAppMessage.UserAction(
        text,
        Color.parseColor(backgroundColor),
        Color.parseColor(textColor),
        userAction
    )
}
